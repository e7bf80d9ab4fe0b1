/*
 * Reads an HTTP response body as text through the injected BasicResponseHandler and parses it into
 * a JSONObject.
 */
package org.syravel.commons.oauth2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.impl.client.BasicResponseHandler;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Required;

public class JsonResponseHandler implements ResponseHandler<JSONObject> {

	private BasicResponseHandler basicResponseHandler;

	@Override
	public JSONObject handleResponse(final HttpResponse response) throws HttpResponseException, IOException {
		// BasicResponseHandler throws HttpResponseException for a status of 300 or above, so error
		// replies never reach parsing. Oauth2Manager looks for that exception type to detect
		// refused tokens.
		final String responseBody = basicResponseHandler.handleResponse(response);
		try {
			return responseBody == null ? null : new JSONObject(responseBody);
		} catch (final JSONException e) {
			// Malformed JSON is rethrown as IOException, so callers handle a single failure type.
			throw new IOException(e);
		}
	}

	@Required
	public void setBasicResponseHandler(final BasicResponseHandler basicResponseHandler) {
		this.basicResponseHandler = basicResponseHandler;
	}
}
