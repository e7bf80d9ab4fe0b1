package org.syravel.commons.gwt.app.client.widget;

import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.UIObject;

/**
 * Interface declares widget that can accept command.
 *
 * @param <W>
 *          the type of this widget.
 */
public interface ICommandWidget<W extends UIObject> {

	/**
	 * Set command to widget.
	 *
	 * @param command
	 *          the command to set.
	 * @return this widget.
	 */
	W setCommand(Command command);

}
