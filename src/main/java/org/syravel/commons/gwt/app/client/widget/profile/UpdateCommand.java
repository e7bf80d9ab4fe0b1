package org.syravel.commons.gwt.app.client.widget.profile;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.INotificator;

/**
 * One profile operation on data of type D. Messages go through the given notificator.
 */
public interface UpdateCommand<D> {

	/**
	 * Implements profile command.
	 *
	 * @param data
	 *          the profile data for command. Not <code>null</code>.
	 * @param notificator
	 *          the notificator to print different messages. Not <code>null</code>.
	 */
	void execute(@Nonnull D data, @Nonnull INotificator notificator);

}
