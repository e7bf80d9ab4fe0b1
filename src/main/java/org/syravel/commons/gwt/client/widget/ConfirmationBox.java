package org.syravel.commons.gwt.client.widget;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.i18n.client.Constants;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;

import javax.annotation.Nonnull;

/**
 * Modal yes/no dialog: the action button runs the command given to show, the cancel button only
 * closes the box.
 */
public class ConfirmationBox extends DialogBox {

	/**
	 * Texts of the box; the defaults are used when no properties file supplies the key.
	 */
	interface Text extends Constants {

		@DefaultStringValue("Cancel")
		String cancel();
	}

	private static final Text TXT = GWT.create(Text.class);

	@Nonnull
	private final HTML message = new HTML();

	private Command command;

	public ConfirmationBox(@Nonnull final String actionName) {
		// No auto-hide and modal, so a click outside does not close it; only the two buttons do.
		super(false, true);
		// The glass covers the page behind the box while it is open.
		setGlassEnabled(true);
		addStyleName("confirmationBox");
		final FlowPanel buttons = new FlowPanel();
		buttons.add(new Button(actionName, (final ClickEvent event) -> {
			// The box closes first, so the command may open another dialog.
			hide();
			// Runs the command given by the latest show.
			command.execute();
		}));
		// Cancel never runs the command.
		buttons.add(new Button(TXT.cancel(), (final ClickEvent event) -> hide()));
		final FlowPanel content = new FlowPanel();
		content.add(this.message);
		content.add(buttons);
		setWidget(content);
	}

	/**
	 * Shows the box centered; the command replaces the one of an earlier show.
	 */
	public void show(@Nonnull final SafeHtml title, @Nonnull final SafeHtml text, @Nonnull final Command yes) {
		setHTML(title);
		this.message.setHTML(text);
		this.command = yes;
		center();
	}

}
