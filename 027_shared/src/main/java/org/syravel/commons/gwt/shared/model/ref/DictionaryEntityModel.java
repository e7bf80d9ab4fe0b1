package org.syravel.commons.gwt.shared.model.ref;

import org.syravel.commons.gwt.shared.model.localization.L18nDomainModel;

/**
 * Dictionary entry: a code plus a localized name.
 */
public class DictionaryEntityModel extends L18nDomainModel<Long> {

	private static final long serialVersionUID = -1861650983226541263L;

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(final String code) {
		this.code = code;
	}

}
