package org.syravel.commons.base.manager.api;

/**
 * Thrown when no object exists with the given id.
 */
public class ObjectNotFoundException extends Exception {

	private static final long serialVersionUID = -3120513541496170358L;

	/**
	 * Kept as a field so callers can read the missing id without parsing the message.
	 */
	private final long id;

	public ObjectNotFoundException(final long id) {
		super("Object with id " + id + " is not found");
		this.id = id;
	}

	/**
	 * Id of the object that was not found.
	 */
	public long getId() {
		return id;
	}
}
