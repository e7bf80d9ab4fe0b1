/*
 * Spring repository for users and the data attached to them: per-user profiles with a locale,
 * attribute values keyed by business type, a shared default profile, and social network logins.
 * Profile saves replace everything: removeProfile or removeDefaultProfile bulk-deletes the old
 * rows before the new ones are merged, and removing a user clears its profile first. Locale
 * entities are found by language, country and variant, or created on first use, and are turned
 * back into java.util.Locale when read. searchUsers builds a filtered, optionally sorted page
 * query and count query and hands both to the inherited makeResponse.
 */
package org.syravel.commons.base.resources.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.metamodel.Attribute;
import javax.persistence.metamodel.ManagedType;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.Type;

import org.syravel.commons.base.domain.CommonProfileAttributeValue;
import org.syravel.commons.base.domain.CommonUserProfile;
import org.syravel.commons.base.domain.SocialNetworkLogin;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.UserAttributeValue;
import org.syravel.commons.base.domain.UserInfo;
import org.syravel.commons.base.domain.UserProfile;
import org.syravel.commons.base.domain.filters.QueryResponse;
import org.syravel.commons.base.domain.filters.SortDirection;
import org.syravel.commons.base.domain.filters.UserFilter;
import org.syravel.commons.base.domain.ref.BusinessType;
import org.syravel.commons.base.domain.ref.Locale;
import org.syravel.commons.base.resources.api.IUserCheckConstants;
import org.syravel.commons.base.resources.api.IUserDao;
import org.springframework.stereotype.Repository;

@Repository
public class JpaUserDao extends JpaGenericDao<User, Long> implements IUserDao {

	public JpaUserDao() {
		super(User.class);
	}

	@Override
	public List<User> getUsers() {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from User u");
		final Query q = em.createQuery(jpaql.toString());
		return q.getResultList();
	}

	@Override
	public User findUser(String userName) {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from User u where u.userName=:userName");
		final Query q = em.createQuery(jpaql.toString());
		q.setParameter("userName", userName);
		final List<User> users = q.getResultList();
		if (users.isEmpty()) {
			return null;
		}
		return users.get(0);
	}

	@Override
	public long countUsers() {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select count(u) from User u");
		final Query q = em.createQuery(jpaql.toString());
		return (long) q.getSingleResult();
	}
	
	@Nonnull
	private Locale getLocale(@Nonnull java.util.Locale loc) {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select l from Locale l where l.language= :language and l.country= :country and l.variant= :variant");
		final TypedQuery<Locale> q = em.createQuery(jpaql.toString(), Locale.class);
		q.setParameter("language", loc.getLanguage());
		q.setParameter("country", loc.getCountry());
		q.setParameter("variant", loc.getVariant());
		// Any row matching all three parts is reused; otherwise a new Locale entity is merged, so
		// the first save for en_US creates the row and later saves reuse it.
		return q.getResultList().stream().findAny().orElseGet(()->create(loc));
	}

	@Nonnull
	private Locale create(@Nonnull java.util.Locale loc) {
		final Locale l = new Locale();
		l.setCountry(loc.getCountry());
		l.setLanguage(loc.getLanguage());
		l.setVariant(loc.getVariant());
		return em.merge(l);
		
	}

	@Override
	public UserInfo saveProfile(long userId, List<UserAttributeValue> attributes, java.util.Locale locale) {
		final User user = get(userId);
		if (user == null) {
			// This fails before anything is deleted when the id is unknown.
			throw new IllegalArgumentException("User with such id is not found");
		}
		// The old attribute values and profile are bulk-deleted first, so the attributes passed in
		// replace all earlier ones rather than adding to them.
		removeProfile(userId);
		final UserInfo info = new UserInfo();
		final UserProfile profile = new UserProfile();
		Locale loc = null;
		// A null locale stores the profile with no locale.
		if(locale!=null)
			loc = getLocale(locale);
		profile.setLocale(loc);
		profile.setUser(user);
		info.setLocale(locale);
		em.merge(profile);
		final List<UserAttributeValue> newAttr = new ArrayList<>();
		for (final UserAttributeValue userAttribute : attributes) {
			// Each attribute is tied to the loaded user before merge; the returned list holds the
			// merged instances, not the arguments.
			userAttribute.setUser(user);
			newAttr.add(em.merge(userAttribute));
		}
		info.setLocale(locale);
		info.setUserAttributes(newAttr);
		
		return info;
	}

	@Override
	public void removeProfile(long userId) {
		// Attribute values are deleted before profiles. Both are bulk JPQL deletes, which skip
		// entity cascades and lifecycle callbacks.
		final Long id = userId;
		
		Query query = em.createQuery("DELETE FROM UserAttributeValue u where u.user.id=:id");
		query.setParameter("id", id);
		query.executeUpdate();

		query = em.createQuery("DELETE FROM UserProfile u where u.user.id=:id");
		query.setParameter("id", id);
		query.executeUpdate();
		
	}

	@Override
	public void removeDefaultProfile() {
		// Unlike removeProfile this has no filter, so every default attribute value and every
		// default profile row is deleted.
		Query query = em.createQuery("DELETE FROM CommonProfileAttributeValue");
		query.executeUpdate();

		query = em.createQuery("DELETE FROM CommonUserProfile");
		query.executeUpdate();
		
	}

	@Override
	public UserInfo getUserProfile(long userId) {
		
		final Long id = userId;
		final int sbSize = 100;
		StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from UserAttributeValue u where u.user.id=:id");
		Query q = em.createQuery(jpaql.toString());
		q.setParameter("id", id);
		final List<UserAttributeValue> attrs = q.getResultList();
		final UserInfo uinfo = new UserInfo();
		uinfo.setUserAttributes(attrs);
		
		jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from UserProfile u where u.user.id=:id");
		q = em.createQuery(jpaql.toString());
		q.setParameter("id", id);
		final List<UserProfile> profiles = q.getResultList();
		// Without a profile row the result has attributes but no locale; with several rows only
		// the first one's locale is used.
		if(profiles.isEmpty())
			return uinfo;
		if (profiles.get(0).getLocale() != null)
			setLocale(profiles.get(0).getLocale(), uinfo);
		return uinfo;
	}
	
	/**
	 * The Locale constructor is chosen by which stored parts are non-null: language en, country US
	 * and a null variant give new Locale("en", "US"). A null country drops the variant as well.
	 */
	private static void setLocale(@Nonnull Locale locale, @Nonnull UserInfo uinfo) {
		java.util.Locale loc = null;
		if (locale.getCountry() != null && locale.getVariant() != null)
			loc = new java.util.Locale(locale.getLanguage(), locale.getCountry(), locale.getVariant());
		else if (locale.getCountry() != null)
			loc = new java.util.Locale(locale.getLanguage(), locale.getCountry());
		else
			loc = new java.util.Locale(locale.getLanguage());
		uinfo.setLocale(loc);
	}

	@Override
	public Map<Long, UserAttributeValue> getAttributeMap(long userId) {
		final HashMap<Long, UserAttributeValue> map = new HashMap<>();
		final UserInfo info = getUserProfile(userId);
		final List<UserAttributeValue> attrs = info.getUserAttributes();
		if(attrs.isEmpty())
			return map;
		for (final UserAttributeValue userAttribute : attrs) {
			// Values are keyed by business type id, so when two values share a business type the
			// later one in the list replaces the earlier.
			map.put(userAttribute.getBusinessType().getId(), userAttribute);
		}
		return map;
	}
	
	@Override
	public int check(String username, String email, Long userId) {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from User u where (u.userName=:username or u.email=:email)");
		if(userId!=null)
			jpaql.append(" and u.id!=:userId");
		final Query q = em.createQuery(jpaql.toString());
		q.setParameter("username", username);
		q.setParameter("email", email);
		if(userId!=null)
			q.setParameter("userId", userId);
		final List<User> users = q.getResultList();
		if (users.isEmpty()) {
			return IUserCheckConstants.USER_OK;
		}
		
		final User user = users.get(0);
		
		// A single match is classified by the field it shares; the email is null-checked because a
		// stored user may have none.
		if (users.size() == 1){
			if((user.getEmail()!=null && user.getEmail().equals(email)) && user.getUserName().equals(username))//both username and email
				return IUserCheckConstants.DUPLICATE_MAIL_USERNAME;
			if(user.getEmail()!=null && user.getEmail().equals(email))//only email
				return IUserCheckConstants.DUPLICATE_MAIL;
			if(user.getUserName().equals(username))
				return IUserCheckConstants.DUPLICATE_USERNAME;
			
			//email is OK but username has reserved value anycase
			return IUserCheckConstants.CHECK_UNKNOWN;
		}
		
		// Two or more matches mean the values sit on different users, e.g. one owning the name and
		// another the email, and this is reported as a clash on both.
		return IUserCheckConstants.DUPLICATE_MAIL_USERNAME;
	}

	@Override
	public UserInfo getDefaultUserProfile() {
		final int sbSize = 100;
		StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from CommonProfileAttributeValue u");
		Query q = em.createQuery(jpaql.toString());
		final List<CommonProfileAttributeValue> attrs = q.getResultList();
		final List<UserAttributeValue> userAttrs = new ArrayList<>();
		UserAttributeValue ua;
		for (final CommonProfileAttributeValue commonProfileAttribute : attrs) {
			// Defaults are copied into UserAttributeValue objects that have no user set and keep
			// the default row's id.
			ua = new UserAttributeValue();
			ua.setBusinessType(commonProfileAttribute.getBusinessType());
			ua.setId(commonProfileAttribute.getId());
			ua.setValueDouble(commonProfileAttribute.getValueDouble());
			ua.setValueInt(commonProfileAttribute.getValueInt());
			ua.setValueStr(commonProfileAttribute.getValueStr());
			userAttrs.add(ua);
		}
		
		final UserInfo uinfo = new UserInfo();
		uinfo.setUserAttributes(userAttrs);
		jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from CommonUserProfile u");
		q = em.createQuery(jpaql.toString());
		final List<CommonUserProfile> profiles = q.getResultList();
		if(profiles.isEmpty())
			return uinfo;
		// As in getUserProfile, only the first default profile row supplies the locale.
		if (profiles.get(0).getLocale() != null)
			setLocale(profiles.get(0).getLocale(), uinfo);
		return uinfo;
	}

	@Override
	public UserInfo saveDefaultProfile(List<CommonProfileAttributeValue> attributes, java.util.Locale locale) {
		// Every existing default attribute and profile row is deleted before the new ones are
		// merged.
		removeDefaultProfile();
		final UserInfo info = new UserInfo();
		final CommonUserProfile profile = new CommonUserProfile();
		Locale loc = null;
		if(locale!=null)
			loc = getLocale(locale);
		profile.setLocale(loc);
		info.setLocale(locale);
		em.merge(profile);
		final List<UserAttributeValue> newAttr = new ArrayList<>();
		for (final CommonProfileAttributeValue userAttribute : attributes) {
			// The returned copies are built from the merged instance, so they carry what merge
			// returned rather than the argument's state.
			final CommonProfileAttributeValue attr =  em.merge(userAttribute);
			UserAttributeValue uat = new UserAttributeValue();
			uat.setBusinessType(attr.getBusinessType());
			uat.setId(attr.getId());
			uat.setValueDouble(attr.getValueDouble());
			uat.setValueInt(attr.getValueInt());
			uat.setValueStr(attr.getValueStr());
			newAttr.add(uat);
		}
		info.setLocale(locale);
		info.setUserAttributes(newAttr);
		return info;
	}
	
	@Override
	public void remove(Long id) {
		//remove userInfo attributes and locale first
		removeProfile(id);
		// Profile rows go before the user itself, because attribute values and profiles reference
		// the user.
		super.remove(id);
	}
	
	@Override
	public User findUserByEmail(String email) {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from User u where u.email=:email");
		final Query q = em.createQuery(jpaql.toString());
		q.setParameter("email", email);
		final List<User> users = q.getResultList();
		// With no match this returns null; if several users share the email, the first row
		// returned wins.
		if (users.isEmpty()) {
			return null;
		}
		return users.get(0);
	}
	
	@Override
	public QueryResponse<User> searchUsers(UserFilter filter) {
		final int sbSize = 100;
		StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from User u");
		// makeWhere is called for both the page query and the count query, so they get identical
		// filter text.
		jpaql.append(makeWhere(filter));
		// Sorting is added only when there is a column and a direction other than NONE; the column
		// is checked against the metamodel before it is spliced in after u.
		if(filter.getSortColumn()!=null && filter.getDirection()!= SortDirection.NONE){
			jpaql.append(" order by u.");
			jpaql.append(sortAttribute(filter.getSortColumn()));
			jpaql.append(" ");
			jpaql.append(filter.getDirection());
		}
		
		StringBuilder count = new StringBuilder(sbSize);
		count.append("select count(u) from User u ");
		count.append(makeWhere(filter));

		// The pattern parameter is bound only when makeWhere adds :pattern. The appended % makes
		// it a prefix match, so 123 matches every oauthId that begins with 123.
		final Map<String, String> parameters = filter.getFacebookPattern() == null ? Collections.emptyMap() : Collections.singletonMap("pattern", filter.getFacebookPattern() + "%");
		// useSorting is false because the select returns plain User entities, not Object[] rows.
		return makeResponse(jpaql.toString(), count.toString(), filter, false, parameters);
		
	}
	
	/**
	 * Walks a dotted path from User through the JPA metamodel. Each segment must name an attribute
	 * of the current type, or getAttribute throws. A singular attribute of managed type becomes
	 * the next type; anything else ends the path, so a further segment throws Unknown sort column.
	 * Once every segment resolves, the column is returned unchanged.
	 */
	private String sortAttribute(final String column) {
		ManagedType<?> type = em.getMetamodel().entity(User.class);
		for (final String part : column.split("\\.", -1)) {
			if (type == null)
				throw new IllegalArgumentException("Unknown sort column: " + column);
			final Attribute<?, ?> attr = type.getAttribute(part);
			final Type<?> next = attr instanceof SingularAttribute ? ((SingularAttribute<?, ?>) attr).getType() : null;
			type = next instanceof ManagedType ? (ManagedType<?>) next : null;
		}
		return column;
	}

	private StringBuilder makeWhere(UserFilter filter){
		final StringBuilder jpaql = new StringBuilder(100);	
		if(filter.getFacebookPattern()!=null){
			// The social network pattern is the only filter; with no pattern the where text is
			// empty and every user matches.
			jpaql.append(" where exists (select s from SocialNetworkLogin s where s.user.id=u.id and s.oauthId like :pattern)");
		}
		return jpaql;
	}

	@Override
	public void removeOuathIds(long userId) {
		// Deletes every social network login of the user, while removeOuathId deletes only the one
		// with the given oauthId.
		Query query = em.createQuery("DELETE FROM SocialNetworkLogin u where u.user.id=:userId");
		query.setParameter("userId", userId);
		query.executeUpdate();		
	}
	@Override
	public Optional<User> findUser(String network, String oauthId) {
		
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select u from User u where exists (select s from SocialNetworkLogin s where s.network=:network and s.oauthId=:oauthId and s.user.id=u.id)");
		
		final TypedQuery<User> query = em.createQuery(jpaql.toString(), User.class);
		query.setParameter("network", network);
		query.setParameter("oauthId", oauthId);
		// If several users share the network and oauthId, findAny returns one of them; if none do,
		// the result is empty.
		return query.getResultList().stream().findAny();
	}

	@Override
	public void removeOuathId(String oauthId, long userId) {
		Query query = em.createQuery("DELETE FROM SocialNetworkLogin u where u.user.id=:userId and u.oauthId=:oauthId");
		query.setParameter("userId", userId);
		query.setParameter("oauthId", oauthId);
		query.executeUpdate();	
		
	}
	
	@Override
	public SocialNetworkLogin createOauth(SocialNetworkLogin login) {
		// Serves both new and existing logins; callers get back the managed instance that merge
		// returns.
		return em.merge(login);
	}
	
	@Override
	public Optional<User> findUserByBusinessType(String businessTypeCode,String value) {
		TypedQuery<BusinessType> query = em.createQuery("Select bt from BusinessType bt where bt.code=:businessTypeCode", BusinessType.class);
		query.setParameter("businessTypeCode", businessTypeCode);
		final List<BusinessType> types = query.getResultList();
		// An unknown business type code returns empty without running the user query.
		if(types.isEmpty()){
			return Optional.empty();
		}
		
		BusinessType bt = types.get(0);
		
		// Matches users that have any attribute of that type whose string value equals value
		// exactly; the numeric values are not compared.
		TypedQuery<User> userQuery = em.createQuery("Select u from User u where exists (select s from UserAttributeValue s where s.valueStr=:value and s.businessType.code =:businessTypeCode and s.user.id=u.id) ", User.class);
		userQuery.setParameter("value", value);
		userQuery.setParameter("businessTypeCode", businessTypeCode);

		return userQuery.getResultList().stream().findAny();

	}

	@Override
	public Optional<User> getByRef(String ref) {
		TypedQuery<User> query = em.createQuery("select u from User u where u.externalRef=:ref ", User.class);
		query.setParameter("ref", ref);
		// If several users share the external reference, findAny returns one of them.
		return query.getResultList().stream().findAny();
	}

}
