/*
 * Spring repository for ParamType entities keyed by a String code; it lists them all and inserts
 * one only when its code is not yet stored.
 */
package org.syravel.commons.base.resources.impl;

import java.util.List;

import javax.persistence.TypedQuery;

import org.syravel.commons.base.domain.ref.ParamType;
import org.syravel.commons.base.resources.api.IParamTypeDao;
import org.springframework.stereotype.Repository;

@Repository
public class JpaParamTypeDao extends JpaGenericDao<ParamType, String> implements IParamTypeDao {

	public JpaParamTypeDao() {
		super(ParamType.class);
	}
	
	@Override
	public List<ParamType> getParamTypes() {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select p from ParamType p");
		final TypedQuery<ParamType> q = em.createQuery(jpaql.toString(), ParamType.class);
		return q.getResultList();
	}
	
	@Override
	public void saveIfNew(ParamType paramType) {
		// The lookup by code goes through the inherited get, which logs a warning on a miss; a new
		// entity is then persisted rather than merged.
		final ParamType p = get(paramType.getCode());
		if (p==null) {
			em.persist(paramType);
		}
	}
}
