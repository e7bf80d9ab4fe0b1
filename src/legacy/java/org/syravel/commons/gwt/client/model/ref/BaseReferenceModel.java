package org.syravel.commons.gwt.client.model.ref;

import org.syravel.commons.gwt.client.model.localization.L18nDomainModel;

/**
 * The Class BaseReferenceModel.
 */
public class BaseReferenceModel extends L18nDomainModel<Long> {
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -5556548863226293849L;
}
