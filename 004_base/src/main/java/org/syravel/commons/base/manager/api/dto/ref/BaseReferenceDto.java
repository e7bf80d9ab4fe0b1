package org.syravel.commons.base.manager.api.dto.ref;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import org.syravel.commons.base.manager.api.dto.DomainDto;
import org.springframework.util.Assert;

/**
 * Names are keyed by language only, so two localizations with the same language but different
 * countries overwrite each other and the later one wins.
 */
public class BaseReferenceDto extends DomainDto {

	private static final long serialVersionUID = 4366222012455820377L;

	private final HashMap<String, LocalizedTextDto> names = new HashMap<String, LocalizedTextDto>();

	/**
	 * Falls back to the JVM default language, then returns null when neither language has a name.
	 */
	public String getName(Locale locale) {
		LocalizedTextDto localization = names.get(locale.getLanguage());
		if (localization == null)
			localization = names.get(Locale.getDefault().getLanguage());
		if (localization == null)
			return null;
		return localization.getValue();
	}

	public Collection<LocalizedTextDto> getNames() {
		return names.values();
	}

	public void setNames(Collection<LocalizedTextDto> names) {
		this.names.clear();
		for (LocalizedTextDto name : names)
			putName(name);
	}

	/**
	 * Rejects a null localization or a null locale, since the key is taken from the locale's
	 * language.
	 */
	public void putName(LocalizedTextDto localization) {
		Assert.notNull(localization);
		Assert.notNull(localization.getLocale());
		names.put(localization.getLocale().getLanguage(), localization);
	}
}
