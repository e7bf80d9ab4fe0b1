package org.syravel.commons.gwt.shared.model;

import java.io.Serializable;

/**
 * Base of the shared models: an id of type I and a name, both null until set.
 *
 * @param <I>
 *            id type
 */
public class DomainNewModel<I> implements IDomainNewModel<I>, Serializable {

	/**
	 * Changing this value makes instances serialized under the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 3853431370496325146L;

	private I id;

	private String name;

	@Override
	public I getId() {
		return id;
	}

	public void setId(final I id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

}
