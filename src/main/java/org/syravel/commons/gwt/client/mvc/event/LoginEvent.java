/*
 * Login event for the event bus: firing it calls onLogin on each handler registered under the
 * shared TYPE, passing the event itself so handlers can read its optional Command.
 */
package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.user.client.Command;

public class LoginEvent extends com.google.web.bindery.event.shared.Event<LoginHandler> implements ICommandEvent {

	public static com.google.web.bindery.event.shared.Event.Type<LoginHandler> TYPE = new com.google.web.bindery.event.shared.Event.Type<LoginHandler>();

	private Command command;

	public LoginEvent(Command command) {
		this.command = command;
	}

	/**
	 * Leaves command null until setCommand is called.
	 */
	public LoginEvent() {
		super();
	}

	@Override
	public Type<LoginHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(LoginHandler handler) {
		handler.onLogin(this);

	}

	public Command getCommand() {
		return command;
	}

	@Override
	public void setCommand(Command command) {
		this.command = command;

	}

}
