/*
 * Lets Bus store an event under getToken and report getPageName as a pageview.
 */
package org.syravel.commons.gwt.client.mvc.event;

import javax.annotation.Nonnull;

public interface IHistoryEvent {

	@Nonnull
	public String getToken();

	@Nonnull
	public String getPageName();

}
