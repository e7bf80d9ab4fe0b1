/*
 * Spring repository that runs JPQL reads over BusinessType entities on top of the shared generic
 * DAO: it lists all of them, lists only those flagged as user attributes, or finds one by code.
 */
package org.syravel.commons.base.resources.impl;

import java.util.List;

import javax.persistence.TypedQuery;

import org.syravel.commons.base.domain.ref.BusinessType;
import org.syravel.commons.base.resources.api.IBusinessTypeDao;
import org.springframework.stereotype.Repository;

@Repository
public class JpaBusinessTypeDao extends JpaGenericDao<BusinessType, Long> implements IBusinessTypeDao {

	public JpaBusinessTypeDao() {
		// Passing the entity class lets the inherited get, exists and remove resolve BusinessType
		// rows by their Long key.
		super(BusinessType.class);
	}
	
	@Override
	public List<BusinessType> getBusinessTypes() {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select s from BusinessType s");
		final TypedQuery<BusinessType> q = em.createQuery(jpaql.toString(), BusinessType.class);
		return q.getResultList();
	}
	
	@Override
	public List<BusinessType> getUserBusinessTypes() {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		// Only rows whose userAttribute flag is true come back, as an empty list when none are
		// flagged.
		jpaql.append("select s from BusinessType s where s.userAttribute is true");
		final TypedQuery<BusinessType> q = em.createQuery(jpaql.toString(), BusinessType.class);
		return q.getResultList();
	}
	
	@Override
	public BusinessType getByCode(String code) {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select s from BusinessType s where s.code = :code");
		final TypedQuery<BusinessType> q = em.createQuery(jpaql.toString(), BusinessType.class);
		q.setParameter("code", code);
		final List<BusinessType> res = q.getResultList();
		// The code is bound as a named parameter; with no match this returns null, and if several
		// rows share a code the first in result order wins.
		return res.isEmpty() ? null : res.get(0);
	}

}
