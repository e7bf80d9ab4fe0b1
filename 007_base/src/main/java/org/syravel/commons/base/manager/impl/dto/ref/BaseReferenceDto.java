package org.syravel.commons.base.manager.impl.dto.ref;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.impl.dto.DomainDto;
import org.syravel.commons.base.ref.manager.api.obj.IBaseReference;
import org.springframework.util.Assert;

public class BaseReferenceDto extends DomainDto implements IBaseReference {

	/**
	 * Keyed by language code only, so "en_US" and "en_GB" share one slot and the later put wins.
	 */
	private final HashMap<String, ILocalizedText> names = new HashMap<>();

	/**
	 * Falls back to the default locale's language, then returns null; locale must not be null.
	 */
	public String getName(final Locale locale) {
		ILocalizedText localization = this.names.get(locale.getLanguage());
		if (localization == null) {
			localization = this.names.get(Locale.getDefault().getLanguage());
		}
		if (localization == null) {
			return null;
		}
		return localization.getValue();
	}

	public Collection<ILocalizedText> getNames() {
		return this.names.values();
	}

	public void setNames(final Collection<ILocalizedText> names) {
		this.names.clear();
		for (final ILocalizedText name : names) {
			this.putName(name);
		}
	}

	public void putName(final ILocalizedText localization) {
		Assert.notNull(localization);
		Assert.notNull(localization.getLocale());
		this.names.put(localization.getLocale().getLanguage(), localization);
	}

	void removeName(final Locale locale) {
		Assert.notNull(locale);
		this.names.remove(locale.getLanguage());
	}

	/**
	 * Names take no part in equality or hashing; only DomainDto's state does.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		return super.equals(obj);
	}
	
}
