/*
 * Deprecated serializable holder of one java.util.Date, with the same fields and constructors as
 * DateModel; the date stays null until set.
 */
package org.syravel.commons.gwt.shared.model.time;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Wraps a {@link Date}; the no-argument constructor leaves it null.
 */
@Deprecated
public class LegacyDateModel implements Serializable {

	private static final long serialVersionUID = -1719520245447350826L;

	private Date date;

	public LegacyDateModel() {
		super();
	}

	public LegacyDateModel(@Nonnull final Date date) {
		this.date = date;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * Accepts null, as no check is made.
	 */
	public void setDate(final Date date) {
		this.date = date;
	}

}
