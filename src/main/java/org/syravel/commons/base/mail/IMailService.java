/*
 * Contract for a mail service that sends messages and error reports, exposes its state and
 * settings, and can be disabled or enabled.
 */
package org.syravel.commons.base.mail;

public interface IMailService {

	public void sendMessage( String email, String subject, String message );

	public void sendError( String header, Throwable error );

	public MailServisState getServiceState();

	public IMailSettings getConfiguration();

	public void setConfiguration( IMailSettings configuration );

	public String checkMailService();

	public void disable();

	public void enable();

}
