package org.syravel.commons.gwt.shared.model.localization;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The localization property that holds localised values per language. Values
 * can be read and written with or without an explicit {@link LocaleModel}.
 */
public class L18nProperty implements Serializable {

	private static final long serialVersionUID = 8592723325042382563L;

	@Nonnull
	private Map<String, LangModel> container = Maps.newHashMap();

	/**
	 * Hidden from JSON so only the per-language values and the container are serialized, not a
	 * derived single string.
	 */
	@JsonIgnore
	public String get() {
		// The boolean flag passed to LocaleTool here and in set(String) must stay the same in
		// both, or a value written without a locale would be read from a different slot.
		return LocaleTool.get(container, true);
	}

	@JsonIgnore
	public void set(final String value) {
		LocaleTool.set(container, value, true);
	}

	public Collection<LangModel> getValues() {
		return LocaleTool.getAll(container);
	}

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

	/**
	 * Returns the live map, so changes made through it alter this property directly.
	 */
	public Map<String, LangModel> getContainer() {
		return container;
	}

	protected void setContainer(@Nonnull final Map<String, LangModel> container) {
		this.container = container;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("L18nProperty [get()=").append(get()).append("]"); //$NON-NLS-1$ //$NON-NLS-2$
		return builder.toString();
	}

	public void clear() {
		container.clear();
	}
}
