package org.syravel.commons.base.domain;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Mapped superclass of the entities keyed by a generated Long id (an identity column in each
 * table).
 */
@MappedSuperclass
public abstract class ExtDomainJpa extends AppObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id on insert, so a new object has a null id until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(final Long _id) {
		id = _id;
	}

	/**
	 * @return id of the object or null when the object is null.
	 */
	protected static Long id(final ExtDomainJpa _object) {
		return _object == null ? null : _object.getId();
	}

	/**
	 * @return ids of the objects in iteration order, null when the collection is null.
	 */
	protected static List<Long> ids(final Collection<? extends ExtDomainJpa> _objects) {
		if (_objects == null) {
			return null;
		}
		final List<Long> result = new ArrayList<>();
		for (final ExtDomainJpa o : _objects) {
			// A null element adds a null id rather than being skipped, so the list keeps the
			// collection's size.
			result.add(id(o));
		}
		return result;
	}

	@Override
	public String toString() {
		// The runtime class name is printed, e.g. User{id=5}, or User{} before the id is set.
		return MoreObjects.toStringHelper(this).omitNullValues()
				.add("id", id)
				.toString();
	}
}
