/*
 * Generic JPA data access base that the entity-specific DAOs extend, holding the
 * container-injected EntityManager and the entity class given to its constructor. Key lookups go
 * through em.find: get logs a warning on a miss, and getOp, remove and saveIfNew build on get or
 * exists. getAll and get(where, params) share getQuery, which puts a select over the entity class
 * in front of a caller-supplied clause. makeResponse serves subclasses that need a page of records
 * plus a total count from two queries.
 */
package org.syravel.commons.base.resources.impl;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;

import org.syravel.commons.base.domain.filters.BaseFilter;
import org.syravel.commons.base.domain.filters.QueryResponse;
import org.syravel.commons.base.resources.api.GenericDao;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for basic CRUD operations
 * 
 * @param <T>
 *            - type of entity
 * @param <PK>
 *            - serializable type of primary key
 */
public class JpaGenericDao<T, PK extends Serializable> implements GenericDao<T, PK> {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@PersistenceContext
	protected EntityManager em;

	private final Class<T> persistentClass;

	public JpaGenericDao(final Class<T> persistentClass) {
		this.persistentClass = persistentClass;
	}

	@Override
	public Optional<T> getOp(final PK id) {
		return Optional.ofNullable(get(id));
	}

	@Override
	public T get(@Nonnull final PK id) {
		final T entity = em.find(persistentClass, id);
		if (entity == null) {
			// A miss is logged and null is returned rather than thrown, so callers must check for
			// null.
			logger.warn("'{}' object with id '{}' not found...", persistentClass, id);
		}
		return entity;
	}

	@Override
	public List<T> getAll() {
		return get("");
	}

	@Override
	public List<T> get(final String where, final Object... params) {
		return getQuery(where, params).getResultList();
	}

	@Override
	public TypedQuery<T> getQuery(final String where, final Object... params) {
		final String general = MessageFormat.format("select t from {0} t", persistentClass.getName());
		// The where text follows after one space, and params bind to positional parameters ?1, ?2
		// and so on in array order; e.g. get("where t.code = ?1", "X") binds ?1 to "X".
		final TypedQuery<T> result = em.createQuery(MessageFormat.format("{0} {1}", general, where), persistentClass);
		for (int i = 0; i < params.length; i++) {
			result.setParameter(i + 1, params[i]);
		}
		return result;
	}

	@Override
	public boolean exists(final PK id) {
		final T entity = em.find(persistentClass, id);
		return entity != null;
	}

	@Override
	public T save(final T object) {
		// merge may hand back a different, managed instance than the argument, so callers should
		// keep the returned value.
		return em.merge(object);
	}

	@Override
	public void remove(final PK id) {
		// Going through get means a missing id is only logged and otherwise ignored.
		final T entity = get(id);
		if (entity != null) {
			em.remove(entity);
		}
	}

	protected Class<T> getPersistentClass() {
		return persistentClass;
	}

	@Override
	public void flush() {
		em.flush();
	}

	@Override
	public void clear() {
		em.clear();
	}

	@Override
	public void saveIfNew(final T object, final PK id) {
		if (!exists(id)) {
			save(object);
		}
	}

	protected CriteriaBuilder cb() {
		return em.getCriteriaBuilder();
	}

	public long count() {
		// The entity needs an attribute named id for this count to resolve.
		final String count = MessageFormat.format("select count(t.id) from {0} t", persistentClass.getName());
		return em.createQuery(count, Long.class).getSingleResult();
	}

	/**
	 * Runs the page query, then a separate count query, binding the same named parameters to both.
	 * With useSorting set, each row must be an Object[] whose first element is the entity, as when
	 * the select also lists sort expressions. A page size of 0 leaves the page unbounded.
	 */
	protected QueryResponse<T> makeResponse(final String query, final String countQuery, final BaseFilter filter, final boolean useSorting, final Map<String, ?> parameters) {

		final QueryResponse<T> response = new QueryResponse<>();
		Query q = em.createQuery(query);
		parameters.forEach(q::setParameter);
		q.setFirstResult(filter.getFirstPosition());
		if (filter.getPageSize() != 0) {
			q.setMaxResults(filter.getPageSize());
		}
		q.setFirstResult(filter.getFirstPosition());

		if (useSorting) {
			final List<T> records = new ArrayList<T>();
			final List result = q.getResultList();
			for (int i = 0; i < result.size(); i++) {
				final Object pair[] = (Object[]) result.get(i);
				@SuppressWarnings("unchecked")
				final T record = (T) pair[0];
				records.add(record);
			}
			response.setRecords(records);
		} else {
			response.setRecords(q.getResultList());
		}

		q = em.createQuery(countQuery);
		parameters.forEach(q::setParameter);
		response.setRecordCount((Long) q.getSingleResult());

		return response;

	}
}
