/*
 * Checks the user profile manager: per-user and default profiles with their attributes and locale,
 * the locale fallback, validation of attribute values against business type rules, and the need
 * for a role. Profiles belong to users just registered through the user manager; attributes are
 * AttributeValueDto entries pairing a business type with a string value and are stored only on
 * saveUserProfile. One test also reads saved attributes through the access-control user manager,
 * which returns them converted to their type.
 */
package org.syravel.commons.base.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.AccessControlException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.base.manager.api.ISystemPropertyManager;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.IUserProfileManager;
import org.syravel.commons.base.manager.api.ProfileValidationException;
import org.syravel.commons.base.manager.api.WrongAttributeValue;
import org.syravel.commons.base.manager.api.obj.IUserProfile;
import org.syravel.commons.base.manager.impl.dto.AttributeValueDto;
import org.syravel.commons.base.manager.impl.dto.UserProfileDto;
import org.syravel.commons.base.manager.impl.dto.ref.BusinessTypeDto;
import org.syravel.commons.base.manager.impl.dto.ref.UserSettingsDto;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.ref.manager.api.obj.IRefAttributeValue;
import org.syravel.flexess.client.context.UserContextManager;
import org.syravel.flexess.umi.api.IUmiUserManager;

/**
 * User and default profiles, attribute validation, user locale.
 */
public class UserProfileManagerTest extends AdminTest {

	@Autowired
	private IUserManager userManager;
	@Autowired
	private IUserProfileManager profileManager;
	@Autowired
	private ISystemPropertyManager propertyManager;
	@Autowired
	private IUmiUserManager umiUserManager;

	/**
	 * Registers a user with no e-mail and returns its profile, which is expected to have no
	 * attributes yet.
	 */
	private IUserProfile newUserProfile() throws Exception {
		return profileManager.getUserProfile(userManager.registerUser(unique("prof"), (String) null).getId());
	}

	/**
	 * Appends to the profile's own attribute list, so that list must be modifiable.
	 */
	private static void add(final IUserProfile profile, final IBusinessType type, final String value) {
		profile.getUserAttributes().add(new AttributeValueDto(type, value));
	}

	@Test
	public void keepsUserAndDefaultProfilesAndLocale() throws Exception {
		final IBusinessType city = saveType("S");
		final IBusinessType age = saveType("L");
		final IUserProfile p = newUserProfile();
		final long id = p.getUser().getId();
		assertTrue(p.getUserAttributes().isEmpty());
		add(p, city, "Brno");
		add(p, age, "42");
		((UserSettingsDto) p.getUserSettings()).setLocale(new Locale("cs", "CZ"));
		profileManager.saveUserProfile(p);
		// the access control reads an attribute by its business type code, typed as its parameter type
		assertEquals(Long.valueOf(42), umiUserManager.getAttributeValue(String.valueOf(id), age.getCode()));
		// The string-kind attribute comes back as a plain String.
		assertEquals("Brno", umiUserManager.getAttributeValue(String.valueOf(id), city.getCode()));

		final IUserProfile read = profileManager.getUserProfile(id);
		assertEquals("Brno", read.getUserAttribute(city).getStringValue());
		// Lookup works by type object, by id and by code, each giving the value's string form.
		assertEquals("42", read.getUserAttribute(age.getId()).getStringValue());
		assertEquals(new Locale("cs", "CZ"), profileManager.getUserLocale(id));
		// With a single type requested, index 0 holds its value.
		assertEquals("42", profileManager.fillAttributes(id, Collections.singletonList(age)).get(0).getStringValue());

		profileManager.removeUserProfile(id);
		assertTrue(profileManager.getUserProfile(id).getUserAttributes().isEmpty());
		// Without a stored locale the manager falls back to the locale system property, parsed
		// from a form such as de_AT, as the next step shows.
		assertEquals(Locale.ENGLISH, profileManager.getUserLocale(id));
		propertyManager.set("locale", "de_AT");
		// The finally sets the property back to en so other tests see the same fallback.
		try {
			assertEquals(new Locale("de", "AT"), profileManager.getUserLocale(id));
		} finally {
			propertyManager.set("locale", "en");
		}

		// The default profile has no user and needs its own settings object before a locale can be
		// set on it.
		final UserProfileDto def = new UserProfileDto();
		add(def, city, "Praha");
		def.setUserSettings(new UserSettingsDto());
		((UserSettingsDto) def.getUserSettings()).setLocale(Locale.GERMAN);
		profileManager.saveDefaultProfile(def);
		final IUserProfile readDef = profileManager.getDefaultUserProfile();
		assertEquals("Praha", readDef.getUserAttribute(city).getStringValue());
		assertEquals(Locale.GERMAN, readDef.getUserSettings().getLocale());
		// After removal a default profile is still returned, only empty.
		profileManager.removeDefaultProfile();
		assertTrue(profileManager.getDefaultUserProfile().getUserAttributes().isEmpty());
	}

	@Test
	public void validatesAttributesBeforeSaving() throws Exception {
		// The rules set here are mandatory, min 1 to max 10, a regex, a valid-values list of red
		// and blue, and four kinds whose wrong values below fail on format.
		final BusinessTypeDto mandatory = newType("S");
		mandatory.setMandatory(true);
		final BusinessTypeDto number = newType("L");
		number.setMinValue(1L);
		number.setMaxValue(10L);
		final BusinessTypeDto pattern = newType("S");
		pattern.setRegularExpression("[a-z]+");
		// The order of types matches the rows of wrong and the entries of right.
		final IBusinessType[] types = { businessTypeManager.saveBusinessType(mandatory), businessTypeManager.saveBusinessType(number),
				businessTypeManager.saveBusinessType(pattern), saveType("C", "red", "blue"), saveType("D"), saveType("T"), saveType("B"),
				saveType("F") };
		final IUserProfile p = newUserProfile();
		// Each row holds the bad values for the type at its index; the number row has three, below
		// 1, above 10 and non-numeric, for ten values in all.
		final String[][] wrong = { { "" }, { "0", "11", "x" }, { "ABC" }, { "-1" }, { "2020-13-01" }, { "25:00" }, { "yes" }, { "1,5" } };
		for (int i = 0; i < types.length; i++) {
			for (final String value : wrong[i]) {
				add(p, types[i], value);
			}
		}
		// Errors are keyed by the offending string, so the wrong values must be distinct for the
		// size check to be exact.
		final Map<String, WrongAttributeValue> errors = new HashMap<>();
		try {
			profileManager.saveUserProfile(p);
			fail();
		} catch (final ProfileValidationException e) {
			for (final WrongAttributeValue w : e.getWrongAttributes()) {
				errors.put(w.getAttribute().getStringValue(), w);
			}
		}
		// Ten errors means every bad value is reported in one exception, not only the first.
		assertEquals(10, errors.size());
		assertTrue(errors.get("").isNullWhenMandatory());
		assertTrue(errors.get("0").isMinValueValidation());
		assertTrue(errors.get("11").isMaxValueValidation());
		assertTrue(errors.get("ABC").isWrongRegularException());
		// -1 is neither red nor blue, so it counts as unsupported rather than as a type error.
		assertTrue(errors.get("-1").isUnsupportedValidValue());
		for (final String typeError : new String[] { "x", "2020-13-01", "25:00", "yes", "1,5" }) {
			assertTrue(typeError, errors.get(typeError).isValueTypeNotMatched());
		}

		// A choice type's valid values are reference entries; the value to store is blue's string
		// form, not its name.
		final IRefAttributeValue blue = types[3].getValidValues().get(1);
		assertEquals("blue", blue.getValue().getName(Locale.ENGLISH));
		// The accepted forms are an ISO date, 24-hour time, true, and a dot as decimal separator.
		final String[] right = { "m", "10", "abc", blue.getStringValue(), "2020-01-31", "12:30", "true", "1.5" };
		// The same profile object is reused after the failed save, now with one valid value per
		// type.
		p.getUserAttributes().clear();
		for (int i = 0; i < types.length; i++) {
			add(p, types[i], right[i]);
		}
		profileManager.saveUserProfile(p);
		final IUserProfile read = profileManager.getUserProfile(p.getUser().getId());
		for (int i = 0; i < types.length; i++) {
			// Each value reads back as the same string it was saved with.
			assertEquals(right[i], read.getUserAttribute(types[i].getCode()).getStringValue());
		}
	}

	@Test
	public void keepsAStoredValueThatATightenedRuleRejects() throws Exception {
		final IBusinessType type = saveType("S");
		final IUserProfile p = newUserProfile();
		add(p, type, "abc");
		profileManager.saveUserProfile(p);
		final BusinessTypeDto stricter = (BusinessTypeDto) businessTypeManager.getBusinessType(type.getId());
		// The rule is tightened after abc was stored, so abc no longer matches.
		stricter.setRegularExpression("[0-9]+");
		businessTypeManager.saveBusinessType(stricter);

		final IUserProfile stored = profileManager.getUserProfile(p.getUser().getId());
		// Resaving the unchanged profile must pass, while changing the value to abd must then fail
		// the new rule.
		profileManager.saveUserProfile(stored);
		((AttributeValueDto) stored.getUserAttribute(type.getCode())).setStringValue("abd");
		try {
			profileManager.saveUserProfile(stored);
			fail();
		} catch (final ProfileValidationException e) {
			assertTrue(e.getWrongAttributes().iterator().next().isWrongRegularException());
		}
	}

	@Test
	public void profilesNeedARole() throws Exception {
		final IUserProfile p = newUserProfile();
		// The profile is fetched first; afterwards both saving it and reading the default profile
		// must throw AccessControlException.
		UserContextManager.clearContext();
		try {
			profileManager.saveUserProfile(p);
			fail();
		} catch (final AccessControlException e) {
			// expected
		}
		try {
			profileManager.getDefaultUserProfile();
			fail();
		} catch (final AccessControlException e) {
			// expected
		}
	}
}
