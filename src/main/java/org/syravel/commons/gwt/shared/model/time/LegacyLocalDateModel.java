/*
 * Deprecated subclass of LegacyDateModel that adds no fields or behaviour and only passes both
 * constructors through to its parent.
 */
package org.syravel.commons.gwt.shared.model.time;

import java.util.Date;

import javax.annotation.Nonnull;

@Deprecated
public class LegacyLocalDateModel extends LegacyDateModel {

	private static final long serialVersionUID = -8311110774471814066L;

	public LegacyLocalDateModel() {
		super();
	}

	/**
	 * The date is annotated as non-null.
	 */
	public LegacyLocalDateModel(@Nonnull Date date) {
		super(date);
	}

}
