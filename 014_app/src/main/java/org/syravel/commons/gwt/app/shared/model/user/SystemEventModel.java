package org.syravel.commons.gwt.app.shared.model.user;

import org.syravel.commons.gwt.shared.model.ref.DictionaryEntityModel;

/**
 * Adds no fields, only its own serialization identity.
 */
@SuppressWarnings("nls")
public class SystemEventModel extends DictionaryEntityModel {

	private static final long serialVersionUID = 2942934161168416476L;

}
