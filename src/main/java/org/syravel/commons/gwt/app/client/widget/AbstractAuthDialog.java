package org.syravel.commons.gwt.app.client.widget;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Label;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.Event;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.app.client.mvc.FireOnSelect;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.ButtonPanel;
import org.syravel.commons.gwt.client.widget.FieldDescriptor;
import org.syravel.commons.gwt.flexess.client.service.FlexessRestService;

/**
 * Base of the sign-in dialogs (login, sign-up, reset): the fields, a status line, the action and
 * cancel buttons, a bar for social sign-in buttons and a bar of links to the other dialogs. The
 * content is built when the dialog is shown the first time, after injection.
 */
public abstract class AbstractAuthDialog extends DialogBox implements ICommandWidget<AbstractAuthDialog> {

	@Inject
	protected Bus bus;

	@Inject
	protected FlexessRestService service;

	/**
	 * Link to the reset-password dialog; null in dialogs without it.
	 */
	protected Anchor reset;

	/**
	 * Link to the sign-up dialog; null in dialogs without it.
	 */
	protected Anchor signUp;

	/**
	 * Run after the action succeeded; may be null.
	 */
	@Nullable
	protected Command command;

	@Nonnull
	private final Label status = new Label();

	@Nonnull
	private final ButtonPanel buttonBar = new ButtonPanel();

	@Nonnull
	private final ButtonPanel socialBar = new ButtonPanel();

	@Nonnull
	private final ButtonPanel linkBar = new ButtonPanel();

	private boolean initialized = false;

	protected AbstractAuthDialog(@Nonnull final String title) {
		// DialogBox(autoHide, modal): a click outside never closes it, and the dialog is modal.
		super(false, true);
		// The glass covers the page behind while the dialog is open.
		setGlassEnabled(true);
		addStyleName("authDialog"); //$NON-NLS-1$
		setText(title);
	}

	@Override
	public AbstractAuthDialog setCommand(@Nullable final Command command) {
		this.command = command;
		return this;
	}

	/**
	 * Shows the dialog with empty fields, centered in the window.
	 */
	@Override
	public void show() {
		// The content is built on the first show, not in the constructor, because the injected
		// fields are still null there. The social buttons come first, since a subclass init may
		// use them.
		if (!initialized) {
			initialized = true;
			createSocialLoginButtons(socialBar);
			init();
		}
		// This runs on every show, so a reopened dialog always has empty fields and enabled bars,
		// even if the last submit left them disabled.
		reset();
		super.show();
		// This runs after super.show because the offset size is only known once the dialog is
		// shown. Example: a 1200x900 window and a 400x300 dialog give (400, 200). Math.max keeps
		// the top-left corner on screen when the dialog is larger than the window.
		setPopupPosition(Math.max(0, (Window.getClientWidth() - getOffsetWidth()) / 2), Math.max(0, (Window.getClientHeight() - getOffsetHeight()) / 3));
	}

	/**
	 * Lays out the fields, the status line and the bars; the social buttons exist already.
	 */
	protected void init() {
		final FlowPanel content = new FlowPanel();
		// Fields appear in list order, each under its label.
		for (final FieldDescriptor<?, ?> field : getFields()) {
			content.add(new HTML(field.getLabel()));
			content.add(field.getField());
		}
		status.addStyleName("authStatus"); //$NON-NLS-1$
		content.add(status);
		buttonBar.add(new Button(getActionName(), (final ClickEvent event) -> onSubmit()));
		buttonBar.add(new Button(AppRs.MSG.cancelButton(), (final ClickEvent event) -> hide()));
		content.add(buttonBar);
		content.add(socialBar);
		createLinks(linkBar);
		content.add(linkBar);
		setWidget(content);
	}

	/**
	 * The state of a fresh dialog: no status, bars enabled, fields empty.
	 */
	protected void reset() {
		// The status line is hidden until onSubmit or the action's answer fills it.
		status.setText(null);
		status.setVisible(false);
		buttonBar.enable();
		socialBar.enable();
		resetFields();
	}

	/**
	 * Runs the action; the bars stay disabled until the action's answer enables them again.
	 */
	protected void onSubmit() {
		status.setText(AppRs.MSG.pleaseWait());
		status.setVisible(true);
		// Disabling both bars blocks a second submit while the request runs. doAction's answer
		// must enable them again.
		buttonBar.disable();
		socialBar.disable();
		doAction(status);
	}

	/**
	 * A link that closes this dialog and fires the event, e.g. to open another dialog.
	 *
	 * @param enabled false hides the link until it is enabled
	 */
	@Nonnull
	protected Anchor createEventLink(@Nonnull final String text, @Nonnull final Event<?> event, final boolean enabled) {
		final Anchor link = new Anchor(text);
		// The hide handler is added before the event handler.
		link.addClickHandler((final ClickEvent e) -> hide());
		link.addClickHandler(new FireOnSelect(bus, event));
		// A link is enabled and visible together, never one without the other.
		link.setEnabled(enabled);
		link.setVisible(enabled);
		return link;
	}

	@Nonnull
	public ButtonPanel getButtonBar() {
		return buttonBar;
	}

	@Nonnull
	public ButtonPanel getSocialBar() {
		return socialBar;
	}

	/**
	 * Called once, from the first init; the links are built only then.
	 */
	protected abstract void createLinks(@Nonnull ButtonPanel linkBar);

	/**
	 * Adds nothing; dialogs with social sign-in override it.
	 */
	protected void createSocialLoginButtons(@Nonnull final ButtonPanel socialBar) {
		// no social sign-in by default
	}

	@Nonnull
	protected abstract List<FieldDescriptor<?, ?>> getFields();

	@Nonnull
	protected abstract String getActionName();

	/**
	 * Calls the server; the answer goes to the status line.
	 */
	protected abstract void doAction(@Nonnull Label status);

	/**
	 * Called on every show, after init on the first show. Fields that getFields builds are
	 * therefore set by the time this runs.
	 */
	protected abstract void resetFields();

}
