/*
 * Reference DTO carrying names per locale in a LocalizedTexts holder, with identity and equality
 * inherited from DomainDto.
 */
package org.syravel.commons.base.manager.impl.dto.ref;

import java.util.Collection;
import java.util.Locale;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.impl.dto.DomainDto;
import org.syravel.commons.base.ref.manager.api.obj.IBaseReference;

public class BaseReferenceDto extends DomainDto implements IBaseReference {

	/**
	 * Final, so setNames and the other mutators change the holder's contents rather than replacing
	 * it.
	 */
	private final LocalizedTexts names = new LocalizedTexts();

	public String getName(final Locale locale) {
		return this.names.get(locale);
	}

	public Collection<ILocalizedText> getNames() {
		return this.names.values();
	}

	public void setNames(final Collection<ILocalizedText> names) {
		this.names.setAll(names);
	}

	public void putName(final ILocalizedText localization) {
		this.names.put(localization);
	}

	void removeName(final Locale locale) {
		this.names.remove(locale);
	}

	/**
	 * Delegates to DomainDto, so the names take no part in hashing or equality.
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
