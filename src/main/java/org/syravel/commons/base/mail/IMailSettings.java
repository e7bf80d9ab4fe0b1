package org.syravel.commons.base.mail;

/**
 * Connection and sender settings for the mail service; implementations must be cloneable.
 */
public interface IMailSettings extends Cloneable {

	String getHost();

	String getFrom();

	String getUsername();

	String getPassword();

	int getPort();

	boolean isUseTls();

	/**
	 * Implementations may refuse with CloneNotSupportedException;
	 * MailSettings.clone(IMailSettings) falls back to a copy constructor in that case.
	 */
	IMailSettings clone() throws CloneNotSupportedException;

	boolean isCorrect();

	/**
	 * Mail address to send error messages of mail service
	 * @return mail address or null if it is absent
	 */
	String getErrorTo();
}
