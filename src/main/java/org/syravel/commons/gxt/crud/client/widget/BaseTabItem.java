package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;

public class BaseTabItem<C extends HasWidgets.ForIsWidget & IsWidget> {
	private final C contentContainer;
	private final String tabName;
	/**
	 * A separate-form tab is left out of the TabPanel when there are several tabs, but it is still
	 * shown when it is the only tab.
	 */
	private final boolean isSeparateForm;
	private final SimplePanel rootWidget;

	/**
	 * The content is wrapped in a SimplePanel with a 10 pixel padding; that wrapper, not the
	 * content, is what gets placed on the panel.
	 */
	public BaseTabItem(final C contentContainer, final String tabName, final boolean isSeparateForm) {
		rootWidget = new SimplePanel();
		this.contentContainer = contentContainer;
		this.tabName = tabName;
		this.isSeparateForm = isSeparateForm;
		rootWidget.add(contentContainer);
		rootWidget.getElement().getStyle().setPadding(10, Style.Unit.PX);

	}

	public C getContentContainer() {
		return contentContainer;
	}

	public String getTabName() {
		return tabName;
	}

	public boolean isSeparateForm() {
		return isSeparateForm;
	}

	public SimplePanel getRootWidget() {
		return rootWidget;
	}

}
