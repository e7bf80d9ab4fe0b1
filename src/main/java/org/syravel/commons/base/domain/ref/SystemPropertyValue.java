package org.syravel.commons.base.domain.ref;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * One of the multiple values of a system property.
 */
@Embeddable
public class SystemPropertyValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	/**
	 * Needed by JPA to build the embeddable. Application code uses the one-argument constructor.
	 */
	protected SystemPropertyValue() {
	}

	public SystemPropertyValue(final String _value) {
		value = _value;
	}

	public String getValue() {
		return value;
	}
}
