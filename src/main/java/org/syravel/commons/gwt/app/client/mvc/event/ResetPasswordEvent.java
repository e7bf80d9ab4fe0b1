/*
 * GWT event for a password reset that also carries a Command, set through the ICommandEvent
 * interface. dispatch calls onReset.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.Command;

import org.syravel.commons.gwt.client.mvc.event.ICommandEvent;

public class ResetPasswordEvent extends GwtEvent<ResetPasswordHandler> implements ICommandEvent {

	public static final Type<ResetPasswordHandler> TYPE = new Type<>();

	/**
	 * Null until setCommand is called; getCommand returns whatever was set last.
	 */
	private Command command;

	@Override
	public Type<ResetPasswordHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final ResetPasswordHandler handler) {
		handler.onReset(this);
	}

	public Command getCommand() {
		return command;
	}

	@Override
	public void setCommand(final Command command) {
		this.command = command;
	}

}
