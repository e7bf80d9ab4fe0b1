package org.syravel.commons.gwt.shared.loader;

/**
 * This interface allows to pass various filter objects to result load in uniform way
 *
 * @param <C> type of {@link LoadConfig} which filter object could be converted to
 */
public interface AsLoadConfig<C extends LoadConfig> {

	/**
	 * Converts filter object to {@link LoadConfig}
	 *
	 * @return {@link LoadConfig}
	 */
	C asLoadConfig();

}
