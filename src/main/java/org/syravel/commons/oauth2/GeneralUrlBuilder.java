/*
 * Builds the provider lookup URL by substituting the token for the {0} placeholder in the
 * configured MessageFormat pattern.
 */
package org.syravel.commons.oauth2;

import java.text.MessageFormat;

public class GeneralUrlBuilder implements IUriBuilder {

	private String idUrl;

	@Override
	public String getAuthUri(final String authenticationToken) {
		return MessageFormat.format(idUrl, authenticationToken);
	}

	public void setIdUrl(final String idUrl) {
		this.idUrl = idUrl;
	}
}
