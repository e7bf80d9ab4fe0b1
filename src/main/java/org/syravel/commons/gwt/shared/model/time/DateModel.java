/*
 * Serializable holder of one java.util.Date, null until given through the constructor or setDate.
 */
package org.syravel.commons.gwt.shared.model.time;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Wraps a {@link Date}; the no-argument constructor leaves it null.
 */
public class DateModel implements Serializable {

	private static final long serialVersionUID = 6230489129462815587L;

	private Date date;

	public DateModel() {
		super();
	}

	public DateModel(@Nonnull final Date date) {
		this.date = date;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(final Date date) {
		this.date = date;
	}

}
