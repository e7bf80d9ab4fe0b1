package org.syravel.commons.base.resources.api;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.persistence.TypedQuery;

/**
 * Base contract for persistence access: T is the entity type and PK its serializable key type.
 */
public interface GenericDao<T, PK extends Serializable> {

	/**
	 * The id must not be null, as marked by the annotation.
	 */
	public T get(@Nonnull PK id);

	public Optional<T> getOp(PK id);

	public List<T> getAll();

	/**
	 * Entities matching the JPQL tail (such as "where t.x=?1") of "select t from T t"; params bind
	 * to ?1, ?2, ...
	 */
	public List<T> get(String where, Object... params);

	public TypedQuery<T> getQuery(String where, Object... params);

	public boolean exists(@Nonnull PK id);

	public T save(T object);

	public void remove(@Nonnull PK id);

	public void flush();

	public void clear();

	/**
	 * Saves the object only when no entity with the given id exists.
	 */
	public void saveIfNew(T object, PK id);
}
