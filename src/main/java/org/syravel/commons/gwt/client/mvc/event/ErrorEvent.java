/*
 * Carries a Throwable and an optional Command to ErrorHandlers. The String constructor wraps the
 * message in a plain Exception with no cause, and both the String and single-Throwable
 * constructors leave the command null, so getCommand can return null.
 */
package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.user.client.Command;
import com.google.web.bindery.event.shared.Event;

public class ErrorEvent extends Event<ErrorHandler> {

	private final Throwable ex;
	private final Command command;

	public ErrorEvent(final String errorMessage) {
		this(new Exception(errorMessage, null));
	}

	public ErrorEvent(final Throwable ex, final Command command) {
		this.ex = ex;
		this.command = command;
	}

	public ErrorEvent(final Throwable ex) {
		this(ex, null);
	}

	public static final Event.Type<ErrorHandler> TYPE = new Event.Type<>();

	@Override
	public Event.Type<ErrorHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final ErrorHandler handler) {
		handler.onError(this);
	}

	public Throwable getException() {
		return ex;
	}

	public Command getCommand() {
		return command;
	}
}
