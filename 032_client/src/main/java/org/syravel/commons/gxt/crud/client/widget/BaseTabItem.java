package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.IsWidget;
import com.sencha.gxt.widget.core.client.TabItemConfig;
import com.sencha.gxt.widget.core.client.container.MarginData;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;

public class BaseTabItem<C extends HasWidgets.ForIsWidget & IsWidget> {
	private final C contentContainer;
	private final TabItemConfig config;
	/**
	 * A separate-form tab is left out of the TabPanel when there are several tabs, but it is still
	 * shown when it is the only tab.
	 */
	private final boolean isSeparateForm;
	private final SimpleContainer rootWidget;

	/**
	 * The content is wrapped in a SimpleContainer with a 10 pixel margin; that wrapper, not the
	 * content, is what gets placed on the panel.
	 */
	public BaseTabItem(final C contentContainer, final TabItemConfig config, final boolean isSeparateForm) {
		rootWidget = new SimpleContainer();
		this.contentContainer = contentContainer;
		this.config = config;
		this.isSeparateForm = isSeparateForm;
		rootWidget.add(contentContainer);
		rootWidget.setLayoutData(new MarginData(10));

	}

	public C getContentContainer() {
		return contentContainer;
	}

	public TabItemConfig getConfig() {
		return config;
	}

	public boolean isSeparateForm() {
		return isSeparateForm;
	}

	public SimpleContainer getRootWidget() {
		return rootWidget;
	}

}
