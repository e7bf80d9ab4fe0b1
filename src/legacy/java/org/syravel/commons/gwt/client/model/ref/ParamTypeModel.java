package org.syravel.commons.gwt.client.model.ref;

import org.syravel.commons.gwt.shared.tools.Strings;

/**
 * The Class ParamTypeModel.
 */
public class ParamTypeModel extends DictionaryEntityModel {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -899177437839829312L;

	/* (non-Javadoc)
	 *
	 * @see java.lang.Object#toString() */
	@Override
	public String toString() {
		// Uses only the name, e.g. "Parameter type with name Color" when the name is Color.
		return Strings.format("Parameter type with name {0}", getName()); //$NON-NLS-1$
	}

}
