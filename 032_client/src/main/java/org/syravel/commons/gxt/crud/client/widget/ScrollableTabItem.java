package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.user.client.ui.ScrollPanel;
import com.sencha.gxt.widget.core.client.TabItemConfig;

public class ScrollableTabItem extends BaseTabItem<ScrollPanel> {

	public ScrollableTabItem(String tabName) {
		// Starts with a new empty ScrollPanel and passes false for isSeparateForm; use the other
		// constructor to choose either.
		this(new ScrollPanel(), new TabItemConfig(tabName), false);
	}

	public ScrollableTabItem(ScrollPanel content, TabItemConfig config,
			boolean isSeparateForm) {
		super(content, config, isSeparateForm);
	}

}
