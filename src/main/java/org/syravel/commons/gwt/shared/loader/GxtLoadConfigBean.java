package org.syravel.commons.gwt.shared.loader;

import com.sencha.gxt.data.shared.SortInfo;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadConfigBean;

import java.util.List;

/**
 * GxtLoadConfigBean delegates any gxt part into {@link PagingLoadConfigBean}
 * and any jrs part into provided jrs load config. {@link GxtLoadConfig} is
 * self and jrs is any subtype of {@link LoadConfig}.
 *
 * @param <C>
 *            JRS load config type
 */
public class GxtLoadConfigBean<C extends LoadConfig> implements GxtLoadConfig<C> {

	private static final long serialVersionUID = 4512644583685508590L;

	private final C jrsConfig;

	private final PagingLoadConfig gxtConfig;

	/**
	 * Paging and sort state start in a fresh PagingLoadConfigBean owned by this object. Only the
	 * JRS config comes from the caller, and it is not checked for null.
	 */
	public GxtLoadConfigBean(final C jrsConfig) {
		this.jrsConfig = jrsConfig;
		this.gxtConfig = new PagingLoadConfigBean();
	}

	@Override
	public void setLimit(final int limit) {
		this.gxtConfig.setLimit(limit);
	}

	@Override
	public List<? extends SortInfo> getSortInfo() {
		return this.gxtConfig.getSortInfo();
	}

	@Override
	public void setOffset(final int offset) {
		this.gxtConfig.setOffset( offset );
	}

	@Override
	public void setSortInfo(final List<? extends SortInfo> info) {
		this.gxtConfig.setSortInfo(info);
	}

	@Override
	public int getLimit() {
		return this.gxtConfig.getLimit();
	}

	@Override
	public int getOffset() {
		return this.gxtConfig.getOffset();
	}

	/**
	 * Returns the very instance given to the constructor, so changes made through it are seen by
	 * every other holder.
	 */
	@Override
	public C asLoadConfig() {
		return this.jrsConfig;
	}

}
