/*
 * Tab item whose content is a GXT SimpleContainer, handed to BaseTabItem with its name and flag.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.sencha.gxt.widget.core.client.container.SimpleContainer;

public class SimpleTabItem extends BaseTabItem<SimpleContainer> {

	public SimpleTabItem(String tabName) {
		// Supplies a new, empty SimpleContainer and passes false for isSeparateForm.
		this(new SimpleContainer(), tabName, false);
	}

	public SimpleTabItem(SimpleContainer content, String tabName,
			boolean isSeparateForm) {
		super(content, tabName, isSeparateForm);
	}
}
