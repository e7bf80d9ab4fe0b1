/*
 * Adapts the application's user, profile and business-type managers to the IUmiUserManager
 * contract: application users are turned into User objects through the Orika mapper, and user
 * attributes are described and read through the user business types. Attribute descriptions are
 * built from the business-type list and then cached, the type list once and the presentation list
 * once per locale. Authentication is handed to the IUserLocator beans gathered in
 * setApplicationContext, and the first one whose canProcess accepts the data decides the result.
 * Password reset and sign-up accept only email data: they ask the application user manager for a
 * new password and mail it through the mail service.
 */
package org.syravel.commons.flexess.umi;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import ma.glasnost.orika.MapperFacade;

import org.syravel.commons.base.domain.filters.UserFilter;
import org.syravel.commons.base.mail.IMailService;
import org.syravel.commons.base.manager.api.IBusinessTypeManager;
import org.syravel.commons.base.manager.api.IMailTemplateManager;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.IUserProfileManager;
import org.syravel.commons.base.manager.api.UserNotFoundException;
import org.syravel.commons.base.manager.api.UserUpdateException;
import org.syravel.commons.base.manager.api.obj.IMailTemplate;
import org.syravel.commons.base.manager.api.obj.IUserProfile;
import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.flexess.datacreator.AbstractServerDataCreator;
import org.syravel.commons.flexess.service.EmailResetAuthenticationData;
import org.syravel.commons.flexess.service.EmailSignUpData;
import org.syravel.flexess.umi.api.AuthenticationException;
import org.syravel.flexess.umi.api.ConnectionException;
import org.syravel.flexess.umi.api.IAttributeInfo;
import org.syravel.flexess.umi.api.IAttributePresentationInfo;
import org.syravel.flexess.umi.api.IAuthenticationData;
import org.syravel.flexess.umi.api.IListSettings;
import org.syravel.flexess.umi.api.IResetAuthenticationData;
import org.syravel.flexess.umi.api.ISearchCriteria;
import org.syravel.flexess.umi.api.ISignUpData;
import org.syravel.flexess.umi.api.IUmiUserManager;
import org.syravel.flexess.umi.api.IUser;
import org.syravel.flexess.umi.api.ResetAuthenticationException;
import org.syravel.flexess.umi.api.UmiException;
import org.syravel.flexess.umi.api.UnknownUserException;
import org.syravel.flexess.umi.api.UnsupportedAuthenticationMethodException;
import org.syravel.flexess.umi.api.connection.ConnectionStatusType;
import org.syravel.flexess.umi.api.connection.IConnectionStatus;
import org.syravel.flexess.umi.api.connection.impl.ConnectionStatus;
import org.syravel.flexess.umi.api.impl.AttributeInfo;
import org.syravel.flexess.umi.api.impl.AttributePresentationInfo;
import org.syravel.flexess.umi.api.impl.User;
import org.joda.time.format.DateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class BaseUmiUserManager implements IUmiUserManager, ApplicationContextAware {

	public final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Id of the extra login attribute that is appended after the business-type attributes; the
	 * same id is used for its presentation entry.
	 */
	private static final String USER_ID = "id"; //$NON-NLS-1$

	/**
	 * Shared instance: testConnection returns this same OK status on every call without contacting
	 * anything.
	 */
	private static final ConnectionStatus initStatus = new ConnectionStatus(ConnectionStatusType.OK, "Communicate with general user manager"); //$NON-NLS-1$

	@Autowired
	private IUserManager appUserManager;

	private IUserProfileManager profileManager;
	private IBusinessTypeManager businessTypeManager;
	private IMailService mailService;
	private IMailTemplateManager mailTemplateManager;
	/**
	 * Filled only by setApplicationContext with every IUserLocator bean in the context, so
	 * authenticate relies on Spring having made that call first.
	 */
	private Collection<IUserLocator> userLocators;
	@Autowired
	private MapperFacade mapper;

	// -----------------------------------
	// IUserManager
	// -----------------------------------

	private List<IAttributeInfo> attributeInfo;

	/**
	 * Presentation lists keyed by locale; a list is built the first time its locale is asked for
	 * and is reused after that.
	 */
	private final Map<Locale, List<IAttributePresentationInfo>> attributePresentationInfo = new ConcurrentHashMap<>();

	/**
	 * Built on the first call and kept for the life of this instance, so later changes to the user
	 * business types do not show up here.
	 */
	public Collection<IAttributeInfo> getAttributeInfo() {
		if (attributeInfo == null) {
			attributeInfo = createAttributeInfo();
		}
		return attributeInfo;
	}

	/**
	 * One entry per user business type, in the order the business type manager returns them, then
	 * the id attribute last; for example, two business types give three entries. Not cached here;
	 * getAttributeInfo does the caching.
	 */
	public List<IAttributeInfo> createAttributeInfo() {
		final List<IAttributeInfo> result = new LinkedList<>();
		final List<IBusinessType> types = businessTypeManager.getUserBusinessTypes();
		for (final IBusinessType type : types) {
			result.add(createAttributeInfo(type));
		}
		// Add ID attribute
		result.add(createAttributeInfo(USER_ID));
		return result;
	}

	private static IAttributeInfo createAttributeInfo(final IBusinessType type) {
		final AttributeInfo result = createAttribute(type);

		final String code = type.getParameterType().getCode();
		// The parameter type code picks the Java type. Both "D" and "T" become Date, which matches
		// how getValue parses them. Any other code leaves the type unset.
		if ("B".equals(code)) { //$NON-NLS-1$
			result.setType(Boolean.class);
		} else if ("D".equals(code) || "T".equals(code)) { //$NON-NLS-1$ //$NON-NLS-2$
			result.setType(Date.class);
		} else if ("L".equals(code)) { //$NON-NLS-1$
			result.setType(Long.class);
		} else if ("S".equals(code)) { //$NON-NLS-1$
			result.setType(String.class);
		}
		return result;
	}

	private static AttributeInfo createAttribute(final IBusinessType type) {
		final AttributeInfo info = new AttributeInfo();
		info.setId(type.getCode());
		return info;
	}

	/**
	 * The argument does not affect the result: the entry always has id USER_ID and type String.
	 */
	public static IAttributeInfo createAttributeInfo(final String attribute) {
		final AttributeInfo info = new AttributeInfo();
		info.setId(USER_ID);
		info.setType(String.class);
		return info;
	}

	/**
	 * A locale not yet cached is built and stored; later calls for the same locale get the stored
	 * list back.
	 */
	public Collection<IAttributePresentationInfo> getAttributePresentationInfo(final Locale locale) throws ConnectionException {
		List<IAttributePresentationInfo> result = attributePresentationInfo.get(locale);
		if (result == null) {
			result = createAttributePresentationInfo(locale);
			attributePresentationInfo.put(locale, result);
		}
		return result;
	}

	/**
	 * Same order as createAttributeInfo, business types first and the id attribute last, so both
	 * lists line up entry by entry.
	 */
	private List<IAttributePresentationInfo> createAttributePresentationInfo(final Locale locale) {
		final List<IAttributePresentationInfo> result = new LinkedList<>();
		final List<IBusinessType> types = businessTypeManager.getUserBusinessTypes();
		for (final IBusinessType type : types) {
			result.add(createAttributePresentationInfo(type, locale));
		}
		// Add ID attribute
		result.add(createAttributePresentationInfo(USER_ID, locale));
		return result;
	}

	private static IAttributePresentationInfo createAttributePresentationInfo(final IBusinessType type, final Locale locale) {
		final AttributePresentationInfo info = new AttributePresentationInfo();
		info.setId(type.getCode());
		// Name and description come from the business type in the requested locale.
		info.setName(type.getName(locale));
		info.setDescription(type.getDescription(locale));
		return info;
	}

	/**
	 * The argument is not used; the login name and description texts come from the Messages bundle
	 * for the given locale.
	 */
	public static IAttributePresentationInfo createAttributePresentationInfo(final String attribute, final Locale locale) {
		final AttributePresentationInfo info = new AttributePresentationInfo();
		info.setId(USER_ID);
		info.setName(Messages.getString("UserManager.loginName", locale)); //$NON-NLS-1$
		info.setDescription(Messages.getString("UserManager.loginDescription", locale)); //$NON-NLS-1$
		return info;
	}

	/*
	 * (non-Javadoc)
	 * @see org.syravel.flexess.umi.api.IUserManager#getUsers()
	 */
	@Override
	public Collection<IUser> getUsers() throws ConnectionException {
		// Copied into a new ArrayList, so callers get a list separate from the one the mapper
		// returns.
		final List<IUser> result = new ArrayList<>();
		result.addAll(mapper.mapAsList(appUserManager.getUsers(), User.class));
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see org.syravel.flexess.umi.api.IUserManager#countUsers()
	 */
	@Override
	public long countUsers() {
		return appUserManager.countUsers();
	}

	/*
	 * (non-Javadoc)
	 * @see org.syravel.flexess.umi.api.IUserManager#getUserIds()
	 */
	@Override
	public Collection<String> getUserIds() throws ConnectionException {
		final List<String> result = new LinkedList<>();
		// Application ids become decimal strings, for example 42L becomes "42", which is the form
		// getUser and getAttributeValue parse back.
		appUserManager.getUsers().forEach(u -> result.add(String.valueOf(u.getId())));
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see org.syravel.flexess.umi.api.IUserManager#getUser(java.lang.String)
	 */
	@Override
	public IUser getUser(@Nonnull final String userId) {
		// The anonymous id gets a bare User and never reaches the application user manager.
		if (AbstractServerDataCreator.ANONYMOUS_USER_ID.equals(userId)) {
			return new User(AbstractServerDataCreator.ANONYMOUS_USER_ID);
		}
		final org.syravel.commons.base.manager.api.obj.IUser user = getApplicationUser(userId);
		// Null when the id is not numeric or when the application user manager finds no user.
		return user == null ? null : mapper.map(user, User.class);
	}

	private org.syravel.commons.base.manager.api.obj.IUser getApplicationUser(final String userId) {
		try {
			// Long.valueOf throws NumberFormatException for null, empty or non-numeric ids such as
			// "abc". That case is logged and returned as null instead of being thrown.
			return appUserManager.getUser(Long.valueOf(userId));
		} catch (final NumberFormatException e) {
			logger.warn("Try to get user with incorrect id: {}", userId, e); //$NON-NLS-1$
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.syravel.flexess.umi.api.IUserManager#getAttributeValue(java.lang.String, java.lang.Object)
	 */
	@Override
	public <T> T getAttributeValue(final String userId, final Object attributeId) throws UnknownUserException, ConnectionException {
		// A non-numeric id raises UnknownUserException through getUserProfile; an attribute id
		// that matches no business-type code gives null.
		return get(getUserProfile(userId).getUserAttributes(), attributeId);
	}

	/**
	 * Linear scan in which the first attribute whose business-type code equals attributeId wins.
	 * equals is called on the String code, so attributeId must be a String for any match.
	 */
	private static <T> T get(final List<IAttributeValue> userAttributes, final Object attributeId) {
		for (final IAttributeValue attribute : userAttributes) {
			// the attribute id of the attribute info is the business type's code
			if (attribute.getBusinessType().getCode().equals(attributeId)) {
				// Unchecked cast: the caller's T must agree with the type getValue produces for
				// that code, otherwise a ClassCastException appears at the caller.
				return (T) getValue(attribute);
			}
		}
		return null;
	}

	/**
	 * The value as the type the attribute info gives its parameter type, from the formats the profile validation
	 * takes; no value is null.
	 */
	private static Object getValue(final IAttributeValue attribute) {
		final String value = attribute.getStringValue();
		final String code = attribute.getBusinessType().getParameterType().getCode();
		// Null or empty text means no value and is returned before any parsing, whatever the code.
		if (value == null || value.isEmpty()) {
			return null;
		} else if ("B".equals(code)) { //$NON-NLS-1$
			// Boolean.valueOf gives true only for "true" in any letter case; any other text, such
			// as "yes", gives false.
			return Boolean.valueOf(value);
		} else if ("D".equals(code)) { //$NON-NLS-1$
			// Date-only values use year-month-day. Text in another layout makes Joda throw
			// IllegalArgumentException.
			return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(value).toDate(); //$NON-NLS-1$
		} else if ("T".equals(code)) { //$NON-NLS-1$
			// Only hour and minute are parsed, so the resulting Date takes Joda's default values
			// for the date fields.
			return DateTimeFormat.forPattern("HH:mm").parseDateTime(value).toDate(); //$NON-NLS-1$
		} else if ("L".equals(code)) { //$NON-NLS-1$
			// For example, "42" gives 42L; text that is not a number throws NumberFormatException.
			return Long.valueOf(value);
		}
		// "S" and any unrecognised code return the stored text unchanged.
		return value;
	}

	private IUserProfile getUserProfile(final String userId) throws UnknownUserException {
		try {
			return profileManager.getUserProfile(Long.valueOf(userId));
		} catch (final NumberFormatException e) {
			throw new UnknownUserException(userId);
		}
	}

	@Override
	public IUser authenticate(final IAuthenticationData authenticationData) throws UnsupportedAuthenticationMethodException, AuthenticationException {
		try {
			final org.syravel.commons.base.manager.api.obj.IUser user = authenticateLocal(authenticationData);
			// A null from the chosen locator passes through as null.
			return user == null ? null : mapper.map(user, User.class);
		} catch (final AuthenticationException e) {
			// Rethrown as a new AuthenticationException that carries the same cause and localized
			// message.
			throw new AuthenticationException(e.getCause(), e.getLocalizedMessage());
		}
	}

	private org.syravel.commons.base.manager.api.obj.IUser authenticateLocal(final IAuthenticationData data) throws UnsupportedAuthenticationMethodException, AuthenticationException {
		// The iteration order of the collection from getBeansOfType decides which locator wins
		// when more than one accepts the same data.
		for (final IUserLocator locator : userLocators) {
			if (locator.canProcess(data)) {
				return locator.process(data);
			}
		}
		// The message names the class of the authentication object, or "null" when there is none.
		final String type = data.getAuthenticateObject() == null ? "null" : data.getAuthenticateObject().getClass().toString(); //$NON-NLS-1$
		throw new UnsupportedAuthenticationMethodException("Can''t autenticate user {0} against object of type {1}", data.getUserName(), type); //$NON-NLS-1$
	}

	// -----------------------------------
	// Filtering
	// -----------------------------------
	/*
	 * (non-Javadoc)
	 * @see org.syravel.flexess.umi.api.IUserManager#supportsListing()
	 */
	@Override
	public boolean supportsListing() throws ConnectionException {
		return true;
	}

	@Override
	public boolean supportsFiltering() throws ConnectionException {
		// Matches getUsers(IListSettings), which passes on only paging and no search criteria.
		return false;
	}

	@Override
	public boolean supportsCounting() throws ConnectionException {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.syravel.flexess.umi.api.IUserManager#getUsers(org.syravel.flexess.umi.api.IListSettings)
	 */
	@Override
	public Collection<IUser> getUsers(final IListSettings settings) throws ConnectionException {
		final List<IUser> result = new ArrayList<>();
		// The records of one result page are mapped to User and copied into a new list.
		result.addAll(mapper.mapAsList(appUserManager.searchUsers(createFilter(settings)).getRecords(), User.class));
		return result;
	}

	/**
	 * settings.getPosition() is dereferenced directly, so a settings object without a position
	 * fails with NullPointerException.
	 */
	private static UserFilter createFilter(final IListSettings settings) {
		final UserFilter filter = new UserFilter();
		filter.setFirstPosition(settings.getPosition().getFirst());
		filter.setPageSize(settings.getPosition().getPageSize());
		return filter;
	}

	@Override
	public long countUsers(final ISearchCriteria criteria) throws ConnectionException {
		// Counting by criteria is not offered; countUsers() without arguments counts all users.
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * @see org.syravel.flexess.umi.api.IUserManager#testConnection()
	 */
	@Override
	public IConnectionStatus testConnection() {
		return initStatus;
	}

	// -----------------------------------
	// IAuthenticationProcessor
	// -----------------------------------

	@Override
	public boolean isResetEnable() {
		return true;
	}

	@Override
	public void reset(final IResetAuthenticationData resetAuthData) throws UmiException, UnsupportedAuthenticationMethodException, ResetAuthenticationException {
		// Reset data that is not email raises UnsupportedAuthenticationMethodException here, and
		// an unknown email raises ResetAuthenticationException, before any template or password
		// work. A null id skips the reset without an error.
		final Long userId = getUser(resetAuthData);
		if (userId != null) {
			try {
				// Looked up by the fixed key PASSWORD_RESET before anything is changed.
				final IMailTemplate template = mailTemplateManager.getMailTemplate("PASSWORD_RESET"); //$NON-NLS-1$
				if (template == null) {
					// the password stays as it is, as no mail could tell the new one
					logger.error("Can't reset a password. Mail template is not defined"); //$NON-NLS-1$
					throw new IllegalStateException("Mail template PASSWORD_RESET is not defined"); //$NON-NLS-1$
				} else {
					final String password = appUserManager.resetPassword(userId);
					final String subject = template.getSubject();
					// The template text is a MessageFormat pattern that receives the new password
					// as argument {0}; single quotes in the template act as MessageFormat quoting.
					final String content = MessageFormat.format(template.getTemplate(), password);
					// Sent to the address from the reset request, which is the same address used
					// to find the user.
					mailService.sendMessage(getUserEmail(resetAuthData), subject, content);
				}
			} catch (final UserNotFoundException e) {
				logger.error("User if not found.", e); //$NON-NLS-1$
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Only EmailResetAuthenticationData is supported; any other class is rejected.
	 */
	private Long getUser(final IResetAuthenticationData resetAuthData) throws UmiException, ResetAuthenticationException {
		if (resetAuthData instanceof EmailResetAuthenticationData) {
			return getUserByEmail(((EmailResetAuthenticationData) resetAuthData).getEmail());
		}
		throw new UnsupportedAuthenticationMethodException("Can''t reset password for data of class {0}", resetAuthData.getClass()); //$NON-NLS-1$
	}

	private static String getUserEmail(final IResetAuthenticationData resetAuthData) throws UmiException {
		if (resetAuthData instanceof EmailResetAuthenticationData) {
			return ((EmailResetAuthenticationData) resetAuthData).getEmail();
		}
		throw new UnsupportedAuthenticationMethodException("Can''t reset password for data of class {0}", resetAuthData.getClass()); //$NON-NLS-1$
	}

	private Long getUserByEmail(final String email) throws ResetAuthenticationException {
		// No matching user raises ResetAuthenticationException, so a successful return always
		// follows a user that was found.
		final org.syravel.commons.base.manager.api.obj.IUser user = appUserManager.findUserByEmail(email);
		if (user == null) {
			throw new ResetAuthenticationException(MessageFormat.format("No user with email {0}", email)); //$NON-NLS-1$
		}
		return user.getId();
	}

	@Override
	public void changeUserPassword(@Nonnull final Long userId, @Nonnull final String password) {
		try {
			// UserNotFoundException is logged and rethrown as an unchecked IllegalStateException.
			appUserManager.setPassword(userId, password);
		} catch (final UserNotFoundException e) {
			logger.error("Some promblems with user manager: {}", e.getLocalizedMessage(), e); //$NON-NLS-1$
			throw new IllegalStateException(e);
		}

	}

	// -----------------------------------
	// ISignUpProcessor
	// -----------------------------------

	@Override
	public boolean isSignUpEnable() {
		return true;
	}

	@Override
	public void signUp(final ISignUpData signUpData) throws UmiException, UnsupportedAuthenticationMethodException {
		try {
			// The account is registered first; resetPassword then gives it a password, which is
			// mailed in a fixed text to the email stored on the registered user.
			final org.syravel.commons.base.manager.api.obj.IUser user = getUser(signUpData);
			final String password = appUserManager.resetPassword(user.getId());
			// TODO: Get from template
			final String subject = "Create user"; //$NON-NLS-1$
			final String content = MessageFormat.format("Create user with password {0}", password); //$NON-NLS-1$
			mailService.sendMessage(user.getEmail(), subject, content);
		} catch (final AuthenticationException e) {
			// Each checked failure is mapped here: AuthenticationException to RuntimeException,
			// UserUpdateException to UmiException, and UserNotFoundException to
			// IllegalStateException.
			logger.error("Can't create user.", e); //$NON-NLS-1$
			throw new RuntimeException(e);
		} catch (final UserUpdateException e) {
			throw new UmiException(e);
		} catch (final UserNotFoundException e) {
			logger.error("User is not found.", e); //$NON-NLS-1$
			throw new IllegalStateException(e);
		}
	}

	private org.syravel.commons.base.manager.api.obj.IUser getUser(final ISignUpData signUpData) throws UmiException, UserUpdateException {
		if (signUpData instanceof EmailSignUpData) {
			final String email = ((EmailSignUpData) signUpData).getEmail();
			// The email is passed for both parameters of registerUser.
			return appUserManager.registerUser(email, email);
		}
		throw new UnsupportedAuthenticationMethodException("Can''t register new user with data of class {0}", signUpData.getClass()); //$NON-NLS-1$
	}

	public boolean checkPassword(final org.syravel.commons.base.manager.api.obj.IUser user, final String password) throws UnsupportedAuthenticationMethodException {
		try {
			// An AuthenticationException from the check is rethrown as
			// UnsupportedAuthenticationMethodException.
			return appUserManager.checkPassword(user, password);
		} catch (final AuthenticationException e) {
			throw new UnsupportedAuthenticationMethodException(e);
		}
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
	public void setMailTemplateManager(final IMailTemplateManager mailTemplateManager) {
		this.mailTemplateManager = mailTemplateManager;
	}

	@Required
	public void setMailService(final IMailService mailService) {
		this.mailService = mailService;
	}

	@Override
	public void setApplicationContext(final ApplicationContext applicationContext) throws BeansException {
		// Takes every IUserLocator bean in the context. If there are none, the collection is empty
		// and authenticate always throws UnsupportedAuthenticationMethodException.
		userLocators = applicationContext.getBeansOfType(IUserLocator.class).values();
	}

}
