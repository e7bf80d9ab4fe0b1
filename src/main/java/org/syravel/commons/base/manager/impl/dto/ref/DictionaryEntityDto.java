/*
 * Holds a dictionary entry's code and its names per language. The names are kept in a
 * LocalizedTexts, which uses the same default-language fallback on lookup. Equality and the hash
 * code depend on the code alone, so two entries with the same code but different names are equal,
 * and the code must not change while an entry sits in a hash set or serves as a map key.
 */
package org.syravel.commons.base.manager.impl.dto.ref;

import java.util.Collection;
import java.util.Locale;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.ref.manager.api.obj.IDictionaryEntity;

/**
 * Dictionary item identified by its code (it has no id); names are keyed by language like in
 * BaseReferenceDto.
 */
public class DictionaryEntityDto implements IDictionaryEntity {

	private static final long serialVersionUID = -6386563127364595484L;

	private String code;

	private final LocalizedTexts names = new LocalizedTexts();

	@Override
	public String getCode() {
		return this.code;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	@Override
	public String getName(final Locale locale) {
		return this.names.get(locale);
	}

	@Override
	public Collection<ILocalizedText> getNames() {
		return this.names.values();
	}

	public void setNames(final Collection<ILocalizedText> names) {
		this.names.setAll(names);
	}

	public void putName(final ILocalizedText localization) {
		this.names.put(localization);
	}

	@Override
	public int hashCode() {
		// A null code hashes to 0, which agrees with equals, where two null codes are equal.
		return this.code == null ? 0 : this.code.hashCode();
	}

	/**
	 * Same class and same code.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}
		final DictionaryEntityDto other = (DictionaryEntityDto) obj;
		return this.code == null ? other.code == null : this.code.equals(other.code);
	}

}
