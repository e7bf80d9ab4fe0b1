/*
 * Contract for finding the local user that matches provider-side user info.
 */
package org.syravel.commons.oauth2;

import org.syravel.commons.base.manager.api.obj.IUser;

public interface IUserLocator {

	IUser locateLocalUser(UserInfo info);

}
