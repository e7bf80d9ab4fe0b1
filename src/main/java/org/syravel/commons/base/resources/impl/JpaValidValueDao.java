/*
 * Loads the reference values tied to one business type through a JPQL query on the inherited
 * entity manager em, returning every ValidValue whose businessType id matches.
 */
package org.syravel.commons.base.resources.impl;

import java.util.List;

import javax.persistence.TypedQuery;

import org.syravel.commons.base.domain.ref.ValidValue;
import org.syravel.commons.base.resources.api.IValidValueDao;

public class JpaValidValueDao extends JpaGenericDao<ValidValue, Long> implements IValidValueDao {

	public JpaValidValueDao() {
		super(ValidValue.class);
	}

	@Override
	public List<ValidValue> getValidValues(final Long typeId) {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select v from ValidValue v where v.businessType.id=?1");
		// The query uses positional parameter ?1, bound on the next line, so typeId is never
		// spliced into the JPQL text; a typeId with no matching rows yields an empty list rather
		// than null.
		final TypedQuery<ValidValue> q = em.createQuery(jpaql.toString(), ValidValue.class);
		q.setParameter(1, typeId);
		return q.getResultList();
	}

}
