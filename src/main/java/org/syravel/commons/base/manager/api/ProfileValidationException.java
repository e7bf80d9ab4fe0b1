/*
 * Checked exception carrying the set of WrongAttributeValue entries from a failed profile
 * validation; the set is kept exactly as passed in, by reference.
 */
package org.syravel.commons.base.manager.api;

import java.util.Set;

public class ProfileValidationException extends Exception {

	private static final long serialVersionUID = 6163213775034765541L;

	private final Set<WrongAttributeValue> wrongAttributes;

	public ProfileValidationException(final Set<WrongAttributeValue> wrongAttributes){
		this.wrongAttributes = wrongAttributes;
	}

	public Set<WrongAttributeValue> getWrongAttributes() {
		return wrongAttributes;
	}
}
