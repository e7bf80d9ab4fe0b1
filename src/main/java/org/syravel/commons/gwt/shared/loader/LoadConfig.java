/*
 * Contract for a load request described by named properties that callers set, read back as a type
 * they choose, and remove.
 */
package org.syravel.commons.gwt.shared.loader;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface LoadConfig {

	@Nullable
	<O> O getValue(@Nonnull String property);

	<O> void setValue(@Nonnull String property, @Nullable O value);

	void unsetValue(@Nonnull String property);

}
