/*
 * Load configuration that also carries a nullable position item beside its named properties.
 */
package org.syravel.commons.gwt.shared.loader;

import javax.annotation.Nullable;

public interface CrudLoadConfig<M> extends LoadConfig {

	void setPositionItem(@Nullable M item);

	@Nullable
	M getPositionItem();
}
