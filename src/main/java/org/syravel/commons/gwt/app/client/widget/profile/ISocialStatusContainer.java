/*
 * Declares a receiver that is given the set of social network login models.
 */
package org.syravel.commons.gwt.app.client.widget.profile;

import java.util.Set;

import org.syravel.commons.gwt.app.shared.model.user.SocialNetworkLoginModel;

public interface ISocialStatusContainer {
	void updateStatuses(Set<SocialNetworkLoginModel> networks);
}
