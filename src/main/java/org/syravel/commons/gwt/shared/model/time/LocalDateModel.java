/*
 * Subclasses DateModel without adding state; both constructors pass straight through to the
 * parent.
 */
package org.syravel.commons.gwt.shared.model.time;

import java.util.Date;

import javax.annotation.Nonnull;

public class LocalDateModel extends DateModel {

	private static final long serialVersionUID = -8311110774471814066L;

	public LocalDateModel() {
		super();
	}

	public LocalDateModel(@Nonnull Date date) {
		super(date);
	}

}
