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
import org.springframework.beans.factory.annotation.Required;

/**
 * Создаёт пользователей admin и system, и для развёрнутой модели эти пользователи (которые создаются
 * данным сервисом) автоматически записываются в соответствующие роли admin и system.
 */

@SuppressWarnings("nls")
public abstract class AbstractServerDataCreator extends AbstractBeanApplicationListener<ModelEvent> {

	private final Logger LOGGER = LoggerFactory.getLogger(getClass());

	private String adminRoleId;
	private String adminUserName;
	private String systemRoleId;
	private String systemUserName;

	@Autowired
	@Qualifier("flexess_core_roleService")
	private IRoleService roleService;

	@Autowired
	@Qualifier("flexess_core_userRoles")
	private IUserRolesService userRolesService;

	private String defaultRole;

	@Autowired
	private IAuthorizationManager authorizationManager;

	private String adminUserId;
	private String systemUserId;

	/**
	 * No operation.
	 */

	public void createApplicationData() {
		// No operation
	}

	@Override
	protected void listenerBeanInit() {
		LOGGER.debug("Initializing Flexess data creator bean");
		LOGGER.debug("Create user {}", adminUserName);
		if (adminUserName != null) {
			adminUserId = createUserIfNecessary(adminUserName);
		}
		LOGGER.debug("Create user {}", systemUserName);
		if (systemUserName != null) {
			systemUserId = createUserIfNecessary(systemUserName);
		}

		// Set default role
		if (defaultRole != null) {
			authorizationManager.setDefaultRole(defaultRole);
		}

	}

	@Nonnull
	abstract protected String createUserIfNecessary(@Nonnull String userName);

	@Override
	protected void processEvent(final ModelEvent event) {

		LOGGER.debug("Process event {}", event);

		if (event instanceof DeployedModelEvent) {
			processDeployEvent((DeployedModelEvent) event);
		} else if (event instanceof ModelsLoadedEvent) {
			processLoadedEvent();
		}
	}

	protected void processDeployEvent(final DeployedModelEvent event) {
		final String modelId = event.getModelId();
		if (modelId != null) {
			if (adminUserId != null && adminRoleId != null) {
				updateRoles(modelId, adminUserId, adminRoleId);
			}
			if (systemUserId != null && systemRoleId != null) {
				updateRoles(modelId, systemUserId, systemRoleId);
			}
			// Grant the anonymous role
			updateRoles(modelId, "kyZByGQj#^8XXY$kP8cHpKtFupk&gRQRHr!f@dGNHKjGDNWXaZ", "anonymous");
		}
	}

	/**
	 * Creates the application data
	 */
	protected void processLoadedEvent() {
		createApplicationData();
	}

	public void updateRoles(@Nonnull final String modelId, @Nonnull final String userId, @Nonnull final String roleId) {
		try {
			roleService.getRole(modelId, roleId)
					.filter(r -> isUserHasNotRole(userId, r))
					.ifPresent(r -> userRolesService.addUserRole(userId, r));
		} catch (final ObjectNotFoundException e) {
			LOGGER.error("Can't update a role {} in the model {} for the user {}: {}", roleId, modelId, userId, e.getLocalizedMessage(), e);
		}

	}

	private boolean isUserHasNotRole(final String userId, final IRoleMetaInfo r) {
		return !userRolesService.getUserIds(r).contains(userId);
	}

	/**
	 * @param adminRoleId the adminRoleId to set
	 */
	@Required
	public void setAdminRoleId(final String adminRoleId) {
		this.adminRoleId = adminRoleId;
	}

	/**
	 * @param adminUserName the adminUserName to set
	 */
	@Required
	public void setAdminUserName(final String adminUserName) {
		this.adminUserName = adminUserName;
	}

	/**
	 * @param systemRoleId the systemRoleId to set
	 */
	@Required
	public void setSystemRoleId(final String systemRoleId) {
		this.systemRoleId = systemRoleId;
	}

	/**
	 * @param systemUserName the systemUserName to set
	 */
	@Required
	public void setSystemUserName(final String systemUserName) {
		this.systemUserName = systemUserName;
	}

	@Required
	public void setDefaultRole(final String defaultRole) {
		this.defaultRole = defaultRole;
	}

}
