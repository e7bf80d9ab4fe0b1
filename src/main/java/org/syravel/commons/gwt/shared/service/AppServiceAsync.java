/*
 * Asynchronous GWT RPC contract with one call that reports only completion or failure through a
 * Void callback.
 */
package org.syravel.commons.gwt.shared.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

public interface AppServiceAsync {

	void checkOffline(AsyncCallback<Void> callback);

}
