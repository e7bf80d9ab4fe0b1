/*
 * Events implementing this can have a Command attached after construction.
 */
package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.user.client.Command;

public interface ICommandEvent {
	void setCommand(Command command);
}
