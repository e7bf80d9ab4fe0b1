package org.syravel.commons.gwt.client.mvc;

/**
 * Command run against a controller's view once the view exists.
 *
 * @param <V> view type
 */
public interface ViewCommand<V> {

	/**
	 * Receives the controller's view, typed as the controller declares it.
	 */
	void execute(V view);

}
