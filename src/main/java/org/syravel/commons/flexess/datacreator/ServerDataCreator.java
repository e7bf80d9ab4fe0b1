package org.syravel.commons.flexess.datacreator;

import javax.annotation.Nonnull;

import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.UserNotFoundException;
import org.syravel.commons.base.manager.api.UserUpdateException;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Creates the admin and system users of the server when they are missing. A new admin user gets
 * the configured password; the system user gets none, so nobody can log in as it.
 */
public class ServerDataCreator extends AbstractServerDataCreator {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IUserManager userManager;

	/**
	 * Reads the same property as the superclass field, which is private there, so the admin user
	 * can be recognised.
	 */
	@Value("@[jrs-sdc]adminUserName[jrs-sdc]")
	private String adminUserName;

	@Value("@[jrs-sdc]adminPassword[jrs-sdc]")
	private String adminPassword;

	@Override
	@Nonnull
	protected String createUserIfNecessary(@Nonnull final String userName) {
		// An existing user is returned unchanged, and its password is not touched.
		IUser user = userManager.findUser(userName);
		if (user == null) {
			logger.info("Creating the user {}", userName); //$NON-NLS-1$
			try {
				user = userManager.registerUser(userName, null, null);
				// Only the admin user gets a password, and only when one is configured.
				if (userName.equals(adminUserName) && adminPassword != null) {
					userManager.setPassword(user.getId(), adminPassword);
				}
			} catch (final UserUpdateException | UserNotFoundException e) {
				// The exception propagates out of listenerBeanInit.
				throw new IllegalStateException("Can't create the user " + userName, e); //$NON-NLS-1$
			}
		}
		return String.valueOf(user.getId());
	}

}
