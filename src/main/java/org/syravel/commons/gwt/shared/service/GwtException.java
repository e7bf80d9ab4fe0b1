package org.syravel.commons.gwt.shared.service;

/**
 * Base of the errors the server reports to the GWT client; the code tells the kind of error, 0
 * when none is set.
 */
public class GwtException extends RuntimeException {

	private static final long serialVersionUID = -1493526838564437011L;

	/**
	 * Codes of the known errors; each code is unique.
	 */
	public enum ErrorCode {
		/**
		 * The codes start at 1, so the default code 0 never matches an entry.
		 */
		ACCESS_DENIDED_REST_EXCEPTION(1),
		ANONYMOUS_USER_REST_EXCEPTION(2),
		EXPIRED_AUTH_TOKEN_EXCEPTION(3),
		WRONG_AUTH_TOKEN_EXCEPTION(4),
		NO_USER_REST_EXCEPTION(5),
		USER_REGISTRATION_MODEL_EXCEPTION(6);

		private final int code;

		private ErrorCode(final int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * None of the constructors set this; subclasses such as NoUserRestException set it in every
	 * constructor, or it stays 0.
	 */
	private int code;

	public GwtException() {
		super();
	}

	public GwtException(final String message) {
		super(message);
	}

	public GwtException(final Throwable cause) {
		super(cause);
	}

	public GwtException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public int getCode() {
		return code;
	}

	public void setCode(final int code) {
		this.code = code;
	}

}
