/*
 * Spring repository that reads MailTemplate entities: either all of them, or the one attached to a
 * system event identified by that event's code.
 */
package org.syravel.commons.base.resources.impl;

import java.util.List;

import javax.persistence.Query;

import org.syravel.commons.base.domain.MailTemplate;
import org.syravel.commons.base.resources.api.IMailTemplateDao;
import org.springframework.stereotype.Repository;

@Repository
public class JpaMailTemplateDao extends JpaGenericDao<MailTemplate, Long> implements IMailTemplateDao {

	public JpaMailTemplateDao() {
		super(MailTemplate.class);
	}
	
	@Override
	public MailTemplate getMailTemplate(String eventCode) {
		final int sbSize = 100;
		List<MailTemplate> tmpls = null;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select m from MailTemplate m where m.event.code=:eventCode");
		final Query q = em.createQuery(jpaql.toString());
		q.setParameter("eventCode", eventCode);
		// The match goes through the event association, so a template with no event is never found
		// here; with no match the method returns null.
		tmpls = q.getResultList();
		if (tmpls.size()>0)
			return tmpls.get(0); //theoretically we have only one mail template for each event
		else
			return null;
	}

	@Override
	public List<MailTemplate> getMailTemplates() {
		StringBuilder jpaql = new StringBuilder();
		jpaql.append("select m from MailTemplate m");
		final Query q = em.createQuery(jpaql.toString());
		// Every template comes back, in no specified order, as an empty list when there are none.
		return q.getResultList();
	}
}
