/*
 * Checked DoNotRetryException that also carries the id of the original message. Every constructor
 * sets this final id, so it cannot change after creation, and only message and cause differ
 * between them.
 */
package org.syravel.commons.base.mail;

public class IncorrectMailException extends DoNotRetryException {

	private static final long serialVersionUID = -4961033609137748870L;

	private final long origMessageId;

	public IncorrectMailException( final long id ) {
		origMessageId = id;
	}

	public IncorrectMailException( final String message, final long id ) {
		super(message);

		origMessageId = id;
	}

	public IncorrectMailException( final long id, final Throwable cause ) {
		super(cause);

		origMessageId = id;
	}

	public IncorrectMailException( final String message, final long id, final Throwable cause ) {
		super(message, cause);

		origMessageId = id;
	}

	public long getOrigMessageId() {
		return origMessageId;
	}

}
