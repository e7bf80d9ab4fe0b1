package org.syravel.commons.gwt.app.client.mvc.widget;

import com.google.gwt.user.client.ui.IsWidget;

/**
 * Widget contract for a link that can be switched on and off, and shown or hidden.
 */
public interface UserLink extends IsWidget {
    public void enable();
    public void disable();

    public void show();
    public void hide();
}
