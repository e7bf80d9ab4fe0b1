package org.syravel.commons.gwt.client.ga;

/**
 * Google Analytics calls. A page without the Google Analytics script is left alone.
 */
public final class GaMethods {

	/**
	 * Only static methods, so the class is never instantiated.
	 */
	private GaMethods() {
		// Hidden
	}

	/**
	 * Reports a page view to the classic Google Analytics queue {@code _gaq}, if the page has one.
	 *
	 * @param pageName page path, e.g. "/Users"
	 */
	public static native void trackPageview(String pageName) /*-{
		if ($wnd._gaq) {
			$wnd._gaq.push([ '_trackPageview', pageName ]);
		}
	}-*/;

}
