package org.syravel.commons.base.manager.api;

/**
 * Exception causing by remove object in case referenced entities exists.
 */
public class EntityRemovalException extends Exception {

	private static final long serialVersionUID = 1830244564366876979L;

	// True if exception occur because dependent entities exist, false - otherwise (exception case is not specified).
	private boolean dependentEntitiesExist = false;

	/**
	 * Pass true only when removal failed because dependent entities still exist; false leaves the
	 * reason unspecified.
	 */
	public EntityRemovalException(final Throwable e, final boolean dependentEntitiesExist) {
		super(e);
		this.dependentEntitiesExist = dependentEntitiesExist;
	}

	/**
	 * Get information about referenced entities existence.
	 * 
	 * @return True in case dependent entities exist, false - otherwise.
	 */
	public boolean isDependentEntitiesExist() {
		return dependentEntitiesExist;
	}

}
