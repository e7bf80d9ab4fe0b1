/*
 * Wraps an HTML panel as a user link whose disabled and enabled states differ only in the mouse
 * cursor, while show and hide switch the widget's visibility.
 */
package org.syravel.commons.gwt.app.client.mvc.widget;

import com.google.gwt.dom.client.Style;
import com.google.gwt.query.client.css.CSS;
import com.google.gwt.query.client.css.TakesCssValue;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.HTMLPanel;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.widget.Uis;

public class HtmlPanelUserLink extends HTMLPanel implements UserLink {

    /**
     * HTMLPanel parses this string as markup, not as escaped text.
     */
    public HtmlPanelUserLink(@Nonnull String content) {
        super(content);
    }

    /**
     * setStyleName replaces any style names already on the panel with cssClass.
     */
    public HtmlPanelUserLink(@Nonnull String cssClass, @Nonnull SafeHtml content) {
        super(content);
        setStyleName(cssClass);
    }

    @Override
    public void disable() {
        // Only the cursor becomes the default arrow; click handlers still fire.
        Uis.setStyle(this, new TakesCssValue.CssSetter[] { CSS.CURSOR.with(Style.Cursor.DEFAULT) });
    }

    @Override
    public void enable() {
        Uis.setStyle(this, CSS.CURSOR.getCssName(), "");
    }

    @Override
    public void show() {
        setVisible(true);
    }

    @Override
    public void hide() {
        setVisible(false);
    }

}
