/*
 * Spring repository for SystemEvent entities keyed by their String code: it lists them, inserts
 * one only when its code is absent, and removes one together with the mail templates bound to it.
 */
package org.syravel.commons.base.resources.impl;

import java.util.List;

import javax.persistence.EntityNotFoundException;
import javax.persistence.Query;

import org.syravel.commons.base.domain.ref.SystemEvent;
import org.syravel.commons.base.resources.api.ISystemEventDao;
import org.springframework.stereotype.Repository;

@Repository
public class JpaSystemEventDao extends JpaGenericDao<SystemEvent, String> implements ISystemEventDao {

	public JpaSystemEventDao() {
		super(SystemEvent.class);
	}
	
	@Override
	public List<SystemEvent> getSystemEventst() {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select v from SystemEvent v");
		final Query q = em.createQuery(jpaql.toString());
		return q.getResultList();
	}
	
	@Override
	public void saveIfNew(SystemEvent event) {
		final SystemEvent p = get(event.getCode());
		if (p==null) {
			em.persist(event);
		}
	}
	@Override
	public void remove(SystemEvent e) {
		// Templates that refer to the event are bulk-deleted first, so none is left pointing at
		// the event being removed.
		final Query query = em.createQuery("DELETE FROM MailTemplate s WHERE s.event.code=:code");
		query.setParameter("code", e.getCode());
		query.executeUpdate();
		
	try {
		// An EntityNotFoundException from the inherited remove is caught and ignored, so the
		// method returns normally.
		super.remove(e.getCode());
	} catch (EntityNotFoundException e1) {
	}
	
}
}
