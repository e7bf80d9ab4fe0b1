/*
 * Holds one text in several languages as a map from locale name to LangModel entry and hands every
 * read and write to LocaleTool. The plain get and set use the current locale reduced to its
 * language, while the other overloads take an explicit LocaleModel. Jackson serializes only the
 * map, under the key "c", and equality and hash code depend on it alone.
 */
package org.syravel.commons.gwt.shared.model.localization;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import javax.annotation.Nonnull;

public class L18nProperty implements Serializable {

	private static final long serialVersionUID = 8592723325042382563L;

	@Nonnull
	@JsonProperty("c")
	private Map<String, LangModel> container = Maps.newHashMap();

	@JsonIgnore
	public String get() {
		return LocaleTool.get(container, true);
	}

	@JsonIgnore
	public void set(final String value) {
		LocaleTool.set(container, value, true);
	}

	@JsonIgnore
	public Collection<LangModel> getValues() {
		return LocaleTool.getAll(container);
	}

	@JsonIgnore
	public void setValues(final Collection<LangModel> values) {
		// Entries with a null locale are skipped, a null value removes its locale, and entries
		// absent from values stay in the map.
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

	public Map<String, LangModel> getContainer() {
		// Returns the field itself, so changes made through it alter this property.
		return container;
	}

	protected void setContainer(@Nonnull final Map<String, LangModel> container) {
		this.container = container;
	}

	public void clear() {
		container.clear();
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this).add("container", container).toString();
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getContainer());
	}

	@Override
	public boolean equals(final Object object) {
		if (object instanceof L18nProperty) {
			final L18nProperty that = (L18nProperty) object;
			return Objects.equal(this.getContainer(), that.getContainer());
		}
		return false;
	}

}
