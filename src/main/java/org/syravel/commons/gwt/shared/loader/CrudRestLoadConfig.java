/*
 * REST-side marker configuration extended with a nullable position item getter and setter.
 */
package org.syravel.commons.gwt.shared.loader;

import javax.annotation.Nullable;

public interface CrudRestLoadConfig<M> extends RestLoadConfig {

	void setPositionItem(@Nullable M item);

	@Nullable
	M getPositionItem();
}
