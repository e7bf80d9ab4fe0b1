package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.Command;

import org.syravel.commons.gwt.client.mvc.event.ICommandEvent;

/**
 * Asks for the sign-up dialog. The command is optional and is set through ICommandEvent.
 * getCommand returns null until setCommand is called.
 */
public class SignUpEvent extends GwtEvent<SignUpHandler> implements ICommandEvent {

	public static final Type<SignUpHandler> TYPE = new Type<>();

	/**
	 * This stays null unless setCommand was called. The controller passes it to the sign-up dialog
	 * unchanged.
	 */
	private Command command;

	@Override
	public Type<SignUpHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final SignUpHandler handler) {
		handler.onSignUp(this);
	}

	public Command getCommand() {
		return command;
	}

	@Override
	public void setCommand(final Command command) {
		this.command = command;
	}

}
