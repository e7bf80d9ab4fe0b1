package org.syravel.commons.flexess.datacreator;

import javax.annotation.Nonnull;

import org.syravel.flexess.client.IAuthorizationManager;
import org.syravel.flexess.core.event.DeployedModelEvent;
import org.syravel.flexess.core.event.ModelEvent;
import org.syravel.flexess.core.event.ModelsLoadedEvent;
import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.model.ObjectNotFoundException;
import org.syravel.flexess.core.services.IRoleService;
import org.syravel.flexess.core.services.IUserRolesService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;

/**
 * A class to be subscribed to model events fired by Flexess in order to assign
 * the admin, system and anonymous roles and to create an application data when
 * the {@link ModelsLoadedEvent models are loaded}.
 */
public abstract class AbstractServerDataCreator extends AbstractBeanApplicationListener<ModelEvent> {

	/**
	 * The user id of a caller without a user context.
	 */
	public static final String ANONYMOUS_USER_ID = "kyZByGQj#^8XXY$kP8cHpKtFupk&gRQRHr!f@dGNHKjGDNWXaZ"; //$NON-NLS-1$

	private final Logger LOGGER = LoggerFactory.getLogger(getClass());

	@Autowired
	@Qualifier("flexess_core_roleService")
	private IRoleService roleService;

	@Autowired
	@Qualifier("flexess_core_userRoles")
	private IUserRolesService userRolesService;

	@Autowired
	private IAuthorizationManager authorizationManager;

	@Value("@[jrs-sdc]adminRoleId[jrs-sdc]")
	private String adminRoleId;

	@Value("@[jrs-sdc]adminUserName[jrs-sdc]")
	private String adminUserName;

	@Value("@[jrs-sdc]systemRoleId[jrs-sdc]")
	private String systemRoleId;

	@Value("@[jrs-sdc]systemUserName[jrs-sdc]")
	private String systemUserName;

	@Value("@[jrs-sdc]defaultRole[jrs-sdc]")
	private String defaultRole;

	/**
	 * Filled in listenerBeanInit. Each stays null when its user name is not configured, and that
	 * user's role grant on deploy is then skipped.
	 */
	private String adminUserId;
	private String systemUserId;

	/**
	 * A method that is called when models were loaded. User should implement it
	 * if he wants to create any application data.
	 */
	public void createApplicationData() {
		// to override
	}

	/**
	 * Creates the admin and system users if they are configured and sets the
	 * default role.
	 */
	@Override
	protected void listenerBeanInit() {
		LOGGER.debug("Initializing Flexess data creator bean");

		// create admin and system users
		LOGGER.debug("Create user {}", adminUserName);
		// A null name means no admin user is configured, so adminUserId stays null.
		if (adminUserName != null) {
			adminUserId = createUserIfNecessary(adminUserName);
		}

		LOGGER.debug("Create user {}", systemUserName);
		if (systemUserName != null) {
			systemUserId = createUserIfNecessary(systemUserName);
		}

		if (defaultRole != null) {
			authorizationManager.setDefaultRole(defaultRole);
		}
	}

	/**
	 * Create the user if it is not exists
	 *
	 * @param userName
	 * @return created user's id
	 */
	@Nonnull
	protected abstract String createUserIfNecessary(@Nonnull String userName);

	@Override
	protected void processEvent(ModelEvent event) {
		LOGGER.debug("Process event {}", event);
		// Any other ModelEvent type is ignored.
		if (event instanceof DeployedModelEvent) {
			processDeployEvent((DeployedModelEvent) event);
		} else if (event instanceof ModelsLoadedEvent) {
			processLoadedEvent();
		}
	}

	/**
	 * For each deployed model, grants the configured admin and system roles and the anonymous role
	 * to their users. Nothing happens when the event has no model id.
	 */
	protected void processDeployEvent(DeployedModelEvent event) {
		// find out id
		String modelId = event.getModelId();
		if (modelId != null) {
			if (adminUserId != null && adminRoleId != null) {
				updateRoles(modelId, adminUserId, adminRoleId);
			}
			if (systemUserId != null && systemRoleId != null) {
				updateRoles(modelId, systemUserId, systemRoleId);
			}

			// add anonymous role
			updateRoles(modelId, ANONYMOUS_USER_ID, "anonymous");
		}
	}

	protected void processLoadedEvent() {
		createApplicationData();
	}

	/**
	 * Adds the role only when the model has it and the user does not hold it yet, so repeated
	 * deploys add no duplicates. ObjectNotFoundException is logged, not rethrown.
	 */
	public void updateRoles(@Nonnull String modelId, @Nonnull String userId, @Nonnull String roleId) {
		try {
			roleService.getRole(modelId, roleId).filter(r -> isUserHasNotRole(userId, r)).ifPresent(r -> userRolesService.addUserRole(userId, r));
		} catch (ObjectNotFoundException e) {
			LOGGER.error("Can't update a role {} in the model {} for the user {}: {}", roleId, modelId, userId, e.getLocalizedMessage(), e);
		}
	}

	private boolean isUserHasNotRole(String userId, IRoleMetaInfo role) {
		return !userRolesService.getUserIds(role).contains(userId);
	}

}
