package org.syravel.commons.base.manager.impl.dto;

import org.syravel.commons.base.manager.api.obj.IDomain;

/**
 * Base of the DTOs that have an id; two DTOs of the same class are equal when their ids are equal
 * and not null.
 */
public class DomainDto implements IDomain {

	private static final long serialVersionUID = -2035392317187937542L;

	private Long id;

	@Override
	public Long getId() {
		return this.id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		// Setting an id changes the hash, so don't assign one while the object is in a hash set or
		// is a map key.
		return this.id == null ? System.identityHashCode(this) : this.id.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}
		final DomainDto other = (DomainDto) obj;
		// Two objects without ids are equal only when they are the same object.
		return this.id != null && this.id.equals(other.id);
	}

}
