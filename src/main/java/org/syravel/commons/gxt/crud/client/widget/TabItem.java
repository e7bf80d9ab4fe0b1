/*
 * Builds a tab whose content is a FlowPanel, onto which fields are stacked as label-and-widget
 * rows, appended in call order to the container from getContentContainer.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.IsWidget;

public class TabItem extends BaseTabItem<FlowPanel> {

    public TabItem(final SafeHtml tabName) {
        // The SafeHtml is reduced to its markup string, so any escaping it already holds is passed
        // on unchanged.
        this(new FlowPanel(), tabName.asString(), false);
    }

    public TabItem(final String tabName) {
        this(new FlowPanel(), tabName, false);
    }

    public TabItem(final FlowPanel content, final String tabName,
            final boolean isSeparateForm) {
        super(content, tabName, isSeparateForm);
    }

    public void addField(final IsWidget field, final String label) {
        // Plain text is escaped here, so characters such as < show literally instead of as markup.
        addField(field, SafeHtmlUtils.fromString(label));
    }

    public void addField(final IsWidget field, final SafeHtml label) {
        final FlowPanel panel = new FlowPanel();
        panel.setWidth("99%");
        panel.add(new HTML(label));
        panel.add(field);
        // This width is relative to the 99% row, so the field fills the row after its label.
        field.asWidget().setWidth("100%");
        getContentContainer().add(panel);
    }
}
