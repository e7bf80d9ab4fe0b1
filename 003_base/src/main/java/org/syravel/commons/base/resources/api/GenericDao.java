package org.syravel.commons.base.resources.api;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Base contract for persistence access: T is the entity type and PK its serializable key type.
 */
public interface GenericDao<T, PK extends Serializable> {

	/**
	 * The id must not be null, as marked by the annotation.
	 */
	public T get(@Nonnull PK id);

	public List<T> getAll();

	public boolean exists(@Nonnull PK id);

	public T save(T object);

	public void remove(@Nonnull PK id);

	public void flush();

	public void clear();
}
