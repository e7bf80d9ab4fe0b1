package org.syravel.commons.gwt.client.model;

/**
 * Simple assessor based on path. This can be use also for complex object
 *
 * @param <S>
 *            the object class
 * @param <T>
 *            the value class
 */
public interface ValueProvider<S, T> {

	/**
	 * Method to extract value or enough information for extraction it.
	 *
	 * @param obj
	 *            the object
	 * @return the value
	 */
	T getValue(S obj);

	/**
	 * Path to value.
	 *
	 * @return the path.
	 */
	String getPath();

}
