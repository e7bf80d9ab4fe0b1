package org.syravel.commons.gwt.shared.model.ref;

import org.syravel.commons.gwt.shared.model.localization.L18nDomainModel;

/**
 * Dictionary entry: a code plus a localized name; the code is its id, as an entry has no other.
 */
public class DictionaryEntityModel extends L18nDomainModel<String> {

	private static final long serialVersionUID = -1861650983226541263L;

	/**
	 * Code and id are one value, so setting either one changes what the other returns.
	 */
	public String getCode() {
		return getId();
	}

	public void setCode(final String code) {
		setId(code);
	}

}
