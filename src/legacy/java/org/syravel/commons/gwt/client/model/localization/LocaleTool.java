/*
 * Static helpers that store and read localized strings in a map keyed by locale name, with one
 * LangModel per key. Each key first passes through checkForRoot, so a bare default or en language
 * shares the DEFAULT entry. get retries with the broader locale from up() until it finds a value,
 * while getRaw checks only the exact key. The current locale comes from the GWT client, or from
 * the fixed name default when the code runs elsewhere.
 */
package org.syravel.commons.gwt.client.model.localization;

import com.google.common.collect.Lists;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.i18n.client.LocaleInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gwt.shared.tools.Strings;

/**
 * GWT compatible tool to store localized text into some container.
 * 
 */
public abstract class LocaleTool {

    public static String getContainerName(final String propertyName) {
        return Strings.format("({0})", propertyName);
    }

    @Nonnull
    public static LocaleModel getCurrentLocale(final boolean onlyLanguage) {
        // When no country or variant ends up set, checkForRoot maps the fixed name default to
        // DEFAULT.
        final String localeName = GWT.isClient() ? LocaleInfo.getCurrentLocale().getLocaleName() : "default";
        return createLocaleModel(localeName, onlyLanguage);
    }

    public static String get(final Map<String, LangModel> langContainer, final boolean onlyLanguage) {
        return get(langContainer, getCurrentLocale(onlyLanguage));
    }

    public static String get(final Map<String, LangModel> langContainer, final LocaleModel locale) {
        if (locale == null) {
            return null;
        }
        final LocaleModel newLocale = checkForRoot(locale);
        final LangModel value = langContainer.get(newLocale.getLocaleName());
        // On a miss the lookup recurses on newLocale.up(), and it stops at a stored value or when
        // up() yields null, which returns null.
        return value != null ? value.getValue() : get(langContainer, newLocale.up());
    }

    public static String getRaw(final Map<String, LangModel> langContainer, final boolean onlyLanguage) {
        return getRaw(langContainer, getCurrentLocale(onlyLanguage));
    }

    public static String getRaw(final Map<String, LangModel> langContainer, final LocaleModel locale) {
        if (locale == null) {
            return null;
        }
        final LocaleModel newLocale = checkForRoot(locale);
        final LangModel value = langContainer.get(newLocale.getLocaleName());
        return value != null ? value.getValue() : null;
    }

    public static void setAll(@Nonnull final Map<String, LangModel> langContainer, final Collection<LangModel> values) {
        // Existing entries are kept, not cleared, and values whose locale is null are skipped.
        for (final LangModel value : values) {
            final LocaleModel locale = value.getLocale();
            if (locale != null) {
                set(langContainer, locale, value.getValue());
            }
        }
    }

    public static Collection<LangModel> getAll(final Map<String, LangModel> langContainer) {
        final List<LangModel> result = Lists.newArrayList();
        // Copies into a new list, so changing the result leaves the map as it was; null entries
        // left by set are copied too.
        for (final LangModel obj : langContainer.values()) {
            result.add(obj);
        }
        return result;
    }

    public static LangModel set(@Nonnull final Map<String, LangModel> langContainer, final String value, final boolean onlyLanguage) {
        return set(langContainer, getCurrentLocale(onlyLanguage), value);
    }

    public static LangModel set(@Nonnull final Map<String, LangModel> langContainer, @Nonnull final LocaleModel locale, final String value) {
        final LocaleModel newLocale = checkForRoot(locale);
        // A null value makes createLangModel return null, so the key stays in the map with a null
        // entry, which get treats as absent and falls back past. The previous entry is returned,
        // as Map.put does.
        return langContainer.put(newLocale.getLocaleName(), createLangModel(newLocale, value));
    }

    public static LangModel createLangModel(@Nonnull final LocaleModel locale, final String value) {
        if (value == null) {
            return null;
        }
        final LangModel langModel = new LangModel();
        langModel.setLocale(checkForRoot(locale));
        langModel.setValue(value);
        return langModel;
    }

    @Nonnull
    public static LocaleModel checkForRoot(@Nonnull final LocaleModel model) {
        String language = model.getLanguage();
        boolean hasCountry = model.getCountry().length() != 0;
        boolean hasVariant = model.getVariant().length() != 0;
        // Example: language en with an empty country and variant becomes DEFAULT, while en with
        // country US is kept unchanged.
        return !hasCountry && !hasVariant && ("default".equals(language) || "en".equals(language)) ? LocaleModel.DEFAULT : model;
    }

    @Nonnull
    public static LocaleModel createLocaleModel(final String localeName, final boolean onlyLanguage) {
        final LocaleModel result = new LocaleModel();
        // Example: fr_CA with onlyLanguage false sets language fr and country CA, then split[2]
        // throws and the variant keeps its constructed value; any shorter name stops in the same
        // way at its first missing part.
        final String[] split = localeName.split(String.valueOf('_'));
        try {
            result.setLanguage(split[0]);
            if (!onlyLanguage) {
                result.setCountry(split[1]);
                result.setVariant(split[2]);
            }
        } catch (final ArrayIndexOutOfBoundsException e) {
              // It's OK. We will use default
        }
        return result;
    }
}
