/*
 * Turns a provider's HTTP response into a UserInfo that holds only the provider-side user id. JSON
 * parsing is delegated to the injected JsonResponseHandler, and the id is read from the body field
 * named by idName. Both setters are required before use.
 */
package org.syravel.commons.oauth2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Required;

public class GeneralResponseHandler implements ResponseHandler<UserInfo> {

	private JsonResponseHandler responseHandler;
	private String idName;

	@Override
	public UserInfo handleResponse(final HttpResponse response) throws HttpResponseException, IOException {
		final JSONObject responseBody = responseHandler.handleResponse(response);
		// A null body passes through as null rather than as an empty UserInfo.
		return responseBody == null ? null : createUserInfo(responseBody);
	}

	private UserInfo createUserInfo(final JSONObject responseBody) throws IOException {
		try {
			final UserInfo result = new UserInfo();
			result.setUserId(responseBody.getString(idName));
			return result;
		} catch (final JSONException e) {
			// A missing id field surfaces as IOException, the handler's declared failure type.
			throw new IOException(e);
		}
	}

	@Required
	public void setResponseHandler(final JsonResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Required
	public void setIdName(final String idName) {
		this.idName = idName;
	}
}
