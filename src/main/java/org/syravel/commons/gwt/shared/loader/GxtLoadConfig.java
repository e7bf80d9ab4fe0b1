package org.syravel.commons.gwt.shared.loader;

import com.sencha.gxt.data.shared.loader.PagingLoadConfig;

/**
 * Combined {@link AsLoadConfig} with {@link PagingLoadConfig}.
 *
 * @param <C>
 *            JRS load config type
 */
public interface GxtLoadConfig<C extends LoadConfig> extends PagingLoadConfig, AsLoadConfig<C> {
}
