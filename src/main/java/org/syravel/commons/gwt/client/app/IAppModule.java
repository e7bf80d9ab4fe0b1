/*
 * Adds a group, an id and an offline-support flag to the display metadata of an application
 * module.
 */
package org.syravel.commons.gwt.client.app;

import javax.annotation.Nonnull;

public interface IAppModule extends UiMeta {

	@Nonnull
	String getGroup();

	@Nonnull
	String getModuleId();

	boolean supportsOffline();

}
