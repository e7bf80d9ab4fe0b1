/*
 * Static helpers that read and write a locale-keyed map of LangModel entries, which L18nProperty
 * stores. Every key goes through checkForRoot, so a bare "en" or "default" locale lands on the
 * LocaleModel.DEFAULT key. get falls back through LocaleModel.up() until a key matches, while
 * getRaw looks only at the exact key. The current locale comes from GWT LocaleInfo on the client
 * and is "default" elsewhere, parsed by createLocaleModel.
 */
package org.syravel.commons.gwt.shared.model.localization;

import com.google.common.collect.Lists;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.i18n.client.LocaleInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class LocaleTool {

	@Nonnull
	public static LocaleModel getCurrentLocale(boolean onlyLanguage) {
		String localeName;
		if (GWT.isClient()) {
			localeName = LocaleInfo.getCurrentLocale().getLocaleName();
		} else {
			// Off the client the locale is fixed at "default", which checkForRoot then maps to the
			// root key.
			localeName = "default";
		}
		return createLocaleModel(localeName, onlyLanguage);
	}

	public static String get(Map<String, LangModel> langContainer, boolean onlyLanguage) {
		return get(langContainer, getCurrentLocale(onlyLanguage));
	}

	public static String get(Map<String, LangModel> langContainer, LocaleModel locale) {
		if (locale == null) {
			return null;
		}
		LocaleModel newLocale = checkForRoot(locale);
		LangModel value = langContainer.get(newLocale.getLocaleName());
		// Recurses on newLocale.up() until a key matches or up() returns null, which ends the
		// search with null.
		return value != null ? value.getValue() : get(langContainer, newLocale.up());
	}

	public static String getRaw(Map<String, LangModel> langContainer, boolean onlyLanguage) {
		return getRaw(langContainer, getCurrentLocale(onlyLanguage));
	}

	public static String getRaw(Map<String, LangModel> langContainer, LocaleModel locale) {
		if (locale == null) {
			return null;
		}
		LocaleModel newLocale = checkForRoot(locale);
		LangModel value = langContainer.get(newLocale.getLocaleName());
		// Unlike get, there is no fallback: a missing key yields null.
		return value != null ? value.getValue() : null;
	}

	public static void setAll(@Nonnull Map<String, LangModel> langContainer, Collection<LangModel> values) {
		for (LangModel value : values) {
			LocaleModel locale = value.getLocale();
			if (locale != null) {
				set(langContainer, locale, value.getValue());
			}
		}
	}

	public static Collection<LangModel> getAll(Map<String, LangModel> langContainer) {
		List<LangModel> result = Lists.newArrayList();
		// Copies into a new list, so changes to the result do not touch the map.
		for (LangModel obj : langContainer.values()) {
			result.add(obj);
		}
		return result;
	}

	public static LangModel set(@Nonnull Map<String, LangModel> langContainer, String value, boolean onlyLanguage) {
		return set(langContainer, getCurrentLocale(onlyLanguage), value);
	}

	/**
	 * Returns the entry previously stored for that key; a null value removes the entry.
	 */
	public static LangModel set(@Nonnull Map<String, LangModel> langContainer, @Nonnull LocaleModel locale, String value) {
		LocaleModel newLocale = checkForRoot(locale);
		if (value == null) {
			return langContainer.remove(newLocale.getLocaleName());
		}
		return langContainer.put(newLocale.getLocaleName(), createLangModel(newLocale, value));
	}

	public static LangModel createLangModel(@Nonnull LocaleModel locale, String value) {
		if (value == null) {
			return null;
		}
		LangModel langModel = new LangModel();
		// checkForRoot is applied again so the stored entry carries the same locale as its key.
		langModel.setLocale(checkForRoot(locale));
		langModel.setValue(value);
		return langModel;
	}

	@Nonnull
	public static LocaleModel checkForRoot(@Nonnull LocaleModel model) {
		final String language = model.getLanguage();
		// Country and variant are read without a null check; only an empty string counts as
		// absent.
		final boolean hasCountry = model.getCountry().length() != 0;
		final boolean hasVariant = model.getVariant().length() != 0;
		// For example, language "en" with empty country and variant becomes DEFAULT, while "en"
		// with country "US" is kept unchanged.
		return !hasCountry && !hasVariant && ("default".equals(language) || "en".equals(language)) ? LocaleModel.DEFAULT : model;
	}

	@Nonnull
	public static LocaleModel createLocaleModel(String localeName, boolean onlyLanguage) {
		LocaleModel result = new LocaleModel();
		// For example, "de_AT" with onlyLanguage false sets language "de" and country "AT", then
		// split[2] throws and is caught, so the variant keeps its initial value.
		String[] split = localeName.split(String.valueOf('_'));
		try {
			result.setLanguage(split[0]);
			// With onlyLanguage true, country and variant are never set, so "de_AT" gives just
			// "de".
			if (!onlyLanguage) {
				result.setCountry(split[1]);
				result.setVariant(split[2]);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// do nothing
		}
		return result;
	}

}
