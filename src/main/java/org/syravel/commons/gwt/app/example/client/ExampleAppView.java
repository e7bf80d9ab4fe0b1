/*
 * Builds the example page as a pixel-based dock layout: the user link bar sits in a 30-pixel north
 * strip over an empty center panel. Widgets the base view puts in the north go into the bar's
 * toolPlaceHolder element. The application has no modules, so every module call does nothing and
 * reports false.
 */
package org.syravel.commons.gwt.app.example.client;

import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.user.client.ui.DockLayoutPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.client.mvc.StandartAbstractAppView;
import org.syravel.commons.gwt.app.client.mvc.widget.UserLinkContainer;
import org.syravel.commons.gwt.app.client.widget.AboutDialog;
import org.syravel.commons.gwt.app.client.widget.LoginDialog;
import org.syravel.commons.gwt.app.client.widget.ResetPasswordDialog;
import org.syravel.commons.gwt.app.client.widget.SignUpDialog;
import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.Uis;

/**
 * The north bar over an empty page; the dialogs come from {@link StandartAbstractAppView}.
 */
@Singleton
public class ExampleAppView extends StandartAbstractAppView<ExampleAppController> {

	/**
	 * This is the root widget returned by getContent, and its dock sizes are given in pixels.
	 */
	@Nonnull
	private final DockLayoutPanel main = new DockLayoutPanel(Unit.PX);

	@Inject
	public ExampleAppView(@Nonnull final ExampleAppController controller, @Nonnull final UserLinkContainer userLinkContainer, final AboutDialog aboutDialog, final LoginDialog loginDialog, final ResetPasswordDialog resetPasswordDialog, final SignUpDialog signUpDialog, @Nonnull final Bus bus) {
		super(controller, userLinkContainer, aboutDialog, loginDialog, resetPasswordDialog, signUpDialog, bus);
		// The north strip has to be added before the center widget, because a DockLayoutPanel
		// accepts no more widgets after its center.
		main.addNorth(userLinkContainer, 30);
		main.add(new SimplePanel());
	}

	@Override
	@Nonnull
	public Widget getContent() {
		return main;
	}

	@Override
	protected void addToNorth(@Nonnull final Widget widget) {
		final UserLinkContainer userLinkContainer = getUserLinkContainer();
		// The widget is placed inside the placeholder div, found by its style class, instead of
		// being appended at the end of the HTMLPanel.
		userLinkContainer.add(widget, Uis.findByStyle(userLinkContainer, "toolPlaceHolder")); //$NON-NLS-1$
	}

	/**
	 * No modules: nothing to show, switch, hide or show.
	 */
	@Override
	public void initModules(final List<IAppModule> modules) {
		// no modules
	}

	@Override
	public boolean switchToModule(@Nonnull final String moduleId) {
		// Returning false tells the caller that no module with this id was switched to. showModule
		// and hideModule answer the same way.
		return false;
	}

	@Override
	public boolean showModule(@Nonnull final String moduleId) {
		return false;
	}

	@Override
	public boolean hideModule(@Nonnull final String moduleId) {
		return false;
	}

}
