package org.syravel.commons.base.domain;

import javax.persistence.Entity;

/**
 * Value of a business attribute in the default profile, which belongs to no user.
 */
@Entity
public class CommonProfileAttributeValue extends ProfileAttributeValue {

	/**
	 * Adds no fields of its own to ProfileAttributeValue.
	 */
	private static final long serialVersionUID = 1L;
}
