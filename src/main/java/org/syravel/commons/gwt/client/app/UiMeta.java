/*
 * Display metadata for a UI entry: a name and description that must not be null, and an optional
 * icon.
 */
package org.syravel.commons.gwt.client.app;

import com.google.gwt.resources.client.ImageResource;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface UiMeta {

	@Nonnull
	String getName();

	@Nonnull
	String getDescription();

	@Nullable
	ImageResource getIcon();

}
