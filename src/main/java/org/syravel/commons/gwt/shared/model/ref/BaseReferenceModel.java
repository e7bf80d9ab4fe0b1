/*
 * Localized domain model typed on Long, extended by reference data such as ValidValueModel.
 */
package org.syravel.commons.gwt.shared.model.ref;

import org.syravel.commons.gwt.shared.model.localization.L18nDomainModel;

public class BaseReferenceModel extends L18nDomainModel<Long> {

	private static final long serialVersionUID = -5556548863226293849L;
}
