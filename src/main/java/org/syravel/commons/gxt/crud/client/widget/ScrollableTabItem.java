/*
 * Tab item whose content is a GWT ScrollPanel, handed to BaseTabItem.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.user.client.ui.ScrollPanel;

public class ScrollableTabItem extends BaseTabItem<ScrollPanel> {

	public ScrollableTabItem(String tabName) {
		// Supplies a new, empty ScrollPanel and passes false for isSeparateForm.
		this(new ScrollPanel(), tabName, false);
	}

	public ScrollableTabItem(ScrollPanel content, String tabName,
			boolean isSeparateForm) {
		super(content, tabName, isSeparateForm);
	}

}
