/*
 * REST operations on users, all tied to the caller found in the UserContextManager context.
 * currentUserId turns that context into a numeric id. checkUsers adds an authorization check on
 * userObject for the list, create, update and delete of any user. The other endpoints act on the
 * caller's own id. Models and domain objects cross through the inherited adapter, and modelClass
 * fixes the model type a subclass returns. Manager failures on save are rethrown as model
 * exceptions, which refused answers with 400.
 */
package org.syravel.commons.gwt.server.service.user;

import java.io.IOException;
import java.security.AccessControlException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import one.util.streamex.StreamEx;

import org.syravel.commons.base.domain.filters.QueryResponse;
import org.syravel.commons.base.domain.filters.SortDirection;
import org.syravel.commons.base.domain.filters.UserFilter;
import org.syravel.commons.base.manager.api.IBusinessTypeManager;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.IUserProfileManager;
import org.syravel.commons.base.manager.api.ProfileValidationException;
import org.syravel.commons.base.manager.api.UserNotFoundException;
import org.syravel.commons.base.manager.api.UserUpdateException;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.manager.api.obj.IUserProfile;
import org.syravel.commons.base.manager.impl.ProtectedObjects;
import org.syravel.commons.base.manager.impl.dto.UserProfileDto;
import org.syravel.commons.base.ref.manager.api.obj.CrudOperations;
import org.syravel.commons.gwt.app.shared.model.user.ProfileValidationModelException;
import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.app.shared.model.user.UserRegistrationModelException;
import org.syravel.commons.gwt.app.shared.model.user.WrongAttributeModel;
import org.syravel.commons.gwt.server.service.AbstractDomainServiceImpl;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.syravel.commons.gwt.shared.model.ref.BusinessTypeModel;
import org.syravel.commons.gwt.shared.service.NoUserRestException;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;
import org.syravel.flexess.client.IAuthorizationManager;
import org.syravel.flexess.client.context.IUserContext;
import org.syravel.flexess.client.context.UserContextManager;
import org.syravel.flexess.umi.api.AuthenticationException;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The users as UserRestService and UserExtRestService call them (the subclasses map the service path).
 * Every call needs a signed-in user (else NoUserRestException). The list, create, update and delete of any
 * user are checked as the CRUD operations on the protected object userObject; the other calls act on the
 * signed-in user only.
 *
 * @param <M>
 *            the user model
 */
public abstract class AbstractUserServiceImpl<M extends UserModel> extends AbstractDomainServiceImpl {

	/**
	 * This is the class the adapter maps users to in toModel. It carries the subclass's M, which
	 * erasure would otherwise hide at run time.
	 */
	private final Class<M> modelClass;

	/**
	 * Protected, so subclasses can reach the user manager directly.
	 */
	protected IUserManager userManager;

	private IUserProfileManager profileManager;

	private IBusinessTypeManager businessTypeManager;

	private IAuthorizationManager authorizationManager;

	protected AbstractUserServiceImpl(final Class<M> modelClass) {
		this.modelClass = modelClass;
	}

	/**
	 * One page of users by id, from the config's offset; an amount of 0 means all.
	 */
	@RequestMapping(value = PageCrudDomainRestService.M_CRUD_R, method = RequestMethod.POST)
	public PageLoadResultBean<M> getAll(@RequestBody final PageCrudRestLoadConfigBean<M> config) {
		// Authorization runs before the filter is built, so a refused caller triggers no search.
		checkUsers(CrudOperations.view);
		final UserFilter filter = new UserFilter();
		filter.setFirstPosition(config.getOffset());
		filter.setPageSize(config.getAmount());
		// A fixed sort on id ascending keeps pages consistent between requests: offset 20 with
		// amount 10 lists the 21st to 30th user by id.
		filter.setSortColumn("id");
		filter.setDirection(SortDirection.ASC);
		final QueryResponse<IUser> users = userManager.searchUsers(filter);
		final PageLoadResultBean<M> page = toPage(StreamEx.of(users.getRecords()).map(this::toModel).toList());
		// The total is the query's record count, not the size of this page, so the client can
		// compute how many pages there are.
		page.setTotal(users.getRecordCount().intValue());
		page.setOffset(config.getOffset());
		return page;
	}

	@RequestMapping(value = PageCrudDomainRestService.M_CRUD_C, method = RequestMethod.PUT)
	public M create(@RequestBody final M model) {
		checkUsers(CrudOperations.create);
		// The saved user is mapped back, so the answer shows the stored state.
		return toModel(save(model));
	}

	@RequestMapping(value = PageCrudDomainRestService.M_CRUD_U, method = RequestMethod.POST)
	public void update(@RequestBody final M model) {
		checkUsers(CrudOperations.edit);
		// This uses the same save as create, including its duplicate-name handling, but returns
		// nothing.
		save(model);
	}

	@RequestMapping(value = PageCrudDomainRestService.M_CRUD_D, method = RequestMethod.DELETE)
	public void remove(@RequestBody final List<M> models) {
		checkUsers(CrudOperations.delete);
		// Users are removed one by one by id. Unlike removeUser, removing the caller's own account
		// here leaves the context in place.
		for (final M model : models) {
			userManager.removeUser(model.getId());
		}
	}

	/**
	 * The signed-in user's new password.
	 */
	@RequestMapping(value = "/changePassword", method = RequestMethod.POST)
	public void changePassword(@RequestBody final String password) throws UserNotFoundException {
		// A request that carries an oldPassword header matches the overload below, whose mapping
		// names that header. Spring prefers the mapping with the extra header condition.
		userManager.setPassword(currentUserId(), password);
	}

	/**
	 * The signed-in user's new password, when the old one (the header oldPassword) is right.
	 */
	@RequestMapping(value = "/changePassword", method = RequestMethod.POST, headers = "oldPassword")
	public void changePassword(@RequestHeader("oldPassword") final String oldPassword, @RequestBody final String password) throws UserNotFoundException {
		final IUser user = userManager.getUser(currentUserId());
		boolean right;
		try {
			// An AuthenticationException from the check counts as a wrong password. Both cases end
			// in the same AccessControlException, which RestExceptionHandler turns into 403.
			right = userManager.checkPassword(user, oldPassword);
		} catch (final AuthenticationException e) {
			right = false;
		}
		if (!right) {
			throw new AccessControlException("The old password is wrong");
		}
		userManager.setPassword(user.getId(), password);
	}

	@RequestMapping(value = "/getCurrentUser", method = RequestMethod.GET)
	public M getCurrentUser() {
		return toModel(userManager.getUser(currentUserId()));
	}

	@RequestMapping(value = "/getCurrentUserProfile", method = RequestMethod.GET)
	public UserProfileModel getCurrentUserProfile() {
		return adapter.map(profileManager.getUserProfile(currentUserId()), UserProfileModel.class);
	}

	/**
	 * The business types of the user attributes.
	 */
	@RequestMapping(value = "/getProfileTypes", method = RequestMethod.GET)
	public List<BusinessTypeModel> getProfileTypes() {
		// The call is made only for its side effect: without a signed-in user it throws
		// NoUserRestException before any types are read.
		currentUserId();
		return adapter.mapAsList(businessTypeManager.getUserBusinessTypes(), BusinessTypeModel.class);
	}

	/**
	 * Removes the signed-in user's account and ends its session's user.
	 */
	@RequestMapping(value = "/removeUser", method = RequestMethod.DELETE)
	public void removeUser() {
		userManager.removeUser(currentUserId());
		// The context is cleared only after the removal, so if removeUser throws, the caller's
		// context stays as it was.
		UserContextManager.clearContext();
	}

	/**
	 * Saves the attribute values of the signed-in user's profile; its user and settings stay as stored.
	 */
	@RequestMapping(value = "/updateProfile", method = RequestMethod.POST)
	public UserProfileModel updateProfile(@RequestBody final UserProfileModel userProfile) {
		final IUserProfile stored = profileManager.getUserProfile(currentUserId());
		final UserProfileDto profile = adapter.map(userProfile, UserProfileDto.class);
		// The stored user and settings replace whatever the request body carried, so only the
		// attribute values come from the client.
		profile.setUser(stored.getUser());
		profile.setUserSettings(stored.getUserSettings());
		try {
			return adapter.map(profileManager.saveUserProfile(profile), UserProfileModel.class);
		} catch (final ProfileValidationException e) {
			final ProfileValidationModelException error = new ProfileValidationModelException();
			// The manager's wrong attributes are carried over as a set of WrongAttributeModel, so
			// the client can tell which attributes failed.
			error.setWrongAttributes(adapter.mapAsSet(e.getWrongAttributes(), WrongAttributeModel.class));
			throw error;
		}
	}

	/**
	 * Data the managers refuse (a taken name or e-mail, wrong attribute values) is a bad request.
	 */
	@ExceptionHandler({ UserRegistrationModelException.class, ProfileValidationModelException.class })
	public void refused(final RuntimeException e, final HttpServletResponse response) throws IOException {
		// As a method of this controller, the handler covers exceptions thrown by this class's
		// request methods and those of its subclasses, not those of other controllers.
		response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
	}

	/**
	 * Saves the user, new when it has no id (its password is not set).
	 */
	protected IUser save(final M model) {
		try {
			return userManager.saveUser(adapter.map(model, IUser.class));
		} catch (final UserUpdateException e) {
			// The same message is used for every case; the three flags copied from the manager's
			// exception tell a taken name from a taken e-mail or an unknown result.
			final UserRegistrationModelException error = new UserRegistrationModelException("The user name or e-mail is taken");
			error.setUserNameDuplicate(e.isUserNameDuplicate());
			error.setEmailDuplicate(e.isEmailDuplicate());
			error.setResultUnknown(e.isResultUnknown());
			throw error;
		}
	}

	protected M toModel(final IUser user) {
		return adapter.map(user, modelClass);
	}

	/**
	 * The id of the signed-in user.
	 */
	protected long currentUserId() {
		final IUserContext context = UserContextManager.getContext();
		if (context == null) {
			throw new NoUserRestException("No user");
		}
		try {
			// For example, a user id of "42" gives 42, while null or "abc" makes parseLong throw
			// and counts as no user.
			return Long.parseLong(context.getUserId());
		} catch (final NumberFormatException e) {
			throw new NoUserRestException("No user");
		}
	}

	private void checkUsers(final CrudOperations operation) {
		currentUserId();
		// The caller must be signed in before authorization is asked. The protected object and the
		// operation are passed by their enum names, for example userObject and edit.
		authorizationManager.check(ProtectedObjects.userObject.name(), operation.name());
	}

	@Required
	public void setUserManager(final IUserManager userManager) {
		this.userManager = userManager;
	}

	@Required
	public void setProfileManager(final IUserProfileManager profileManager) {
		this.profileManager = profileManager;
	}

	@Required
	public void setBusinessTypeManager(final IBusinessTypeManager businessTypeManager) {
		this.businessTypeManager = businessTypeManager;
	}

	@Required
	public void setAuthorizationManager(final IAuthorizationManager authorizationManager) {
		this.authorizationManager = authorizationManager;
	}

}
