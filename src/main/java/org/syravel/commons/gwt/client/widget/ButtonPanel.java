package org.syravel.commons.gwt.client.widget;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.Widget;

/**
 * Row of buttons and links of a dialog; enable and disable switch every child that can be
 * switched.
 */
public class ButtonPanel extends FlowPanel {

	public ButtonPanel() {
		super();
		// Replaces any other style names the widget had with this one.
		setStyleName("buttonPanel"); //$NON-NLS-1$
	}

	public void enable() {
		setEnabled(true);
	}

	public void disable() {
		setEnabled(false);
	}

	private void setEnabled(final boolean enabled) {
		// Only direct children are switched; buttons inside nested panels keep their state.
		for (final Widget widget : this) {
			if (widget instanceof HasEnabled) {
				((HasEnabled) widget).setEnabled(enabled);
			}
		}
	}

}
