/*
 * Wraps a map from locale name to LangModel so that one model field can hold one text per locale.
 * The get and set methods that take no locale use the current locale cut down to its language, and
 * the other overloads use the locale they are given. Every read and write goes through LocaleTool,
 * which stores plain English under the default locale and lets reads fall back to broader locales.
 * Only values is visible to JSON, as the list of stored entries.
 */
package org.syravel.commons.gwt.client.model.localization;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

/**
 * Localized text property holder. Can be used as field in models and so on.
 * 
 */
public class L18nProperty implements Serializable {

    private static final long serialVersionUID = 8592723325042382563L;

    @JsonIgnore
    public String get() {
        return LocaleTool.get(container, true);
    }

    @JsonIgnore
    public void set(final String value) {
        LocaleTool.set(container, value, true);
    }

    public Collection<LangModel> getValues() {
        return LocaleTool.getAll(container);
    }

    /**
     * Entries are merged into the current map rather than replacing it, and entries without a
     * locale are dropped.
     */
    public void setValues(final Collection<LangModel> values) {
        LocaleTool.setAll(container, values);
    }

    @JsonIgnore
    public String get(@Nonnull final LocaleModel locale) {
        return LocaleTool.get(container, locale);
    }

    @JsonIgnore
    public void set(@Nonnull final LocaleModel locale, final String value) {
        LocaleTool.set(container, locale, value);
    }

    @Nonnull
    private Map<String, LangModel> container = Maps.newHashMap();

    protected Map<String, LangModel> getContainer() {
        return container;
    }

    protected void setContainer(@Nonnull final Map<String, LangModel> container) {
        this.container = container;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("L18nProperty [get()=").append(get()).append("]");
        return builder.toString();
    }

    public void clear() {
        container.clear();
    }

}
