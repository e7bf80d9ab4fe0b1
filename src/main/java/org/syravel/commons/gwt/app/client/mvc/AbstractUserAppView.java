package org.syravel.commons.gwt.app.client.mvc;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.Event;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.app.client.mvc.event.LogoutEvent;
import org.syravel.commons.gwt.app.client.mvc.event.ProfileUpdateEvent;
import org.syravel.commons.gwt.app.client.mvc.event.SignUpEvent;
import org.syravel.commons.gwt.app.client.mvc.widget.HtmlPanelUserLink;
import org.syravel.commons.gwt.app.client.mvc.widget.UserLink;
import org.syravel.commons.gwt.app.client.mvc.widget.UserLinkContainer;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.app.AbstractAppView;
import org.syravel.commons.gwt.client.mvc.event.AboutEvent;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.LoginEvent;
import org.syravel.commons.gwt.client.mvc.event.SetLanguageEvent;
import org.syravel.commons.gwt.client.widget.DynamicList;
import org.syravel.commons.gwt.client.widget.DynamicListBinding;
import org.syravel.commons.gwt.client.widget.SimpleL18nComboBox;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

/**
 * View of an application with users: the north bar for the user links and the dialogs the
 * controller asks for. The bar shows the user with a logout link, or the login and sign-up links,
 * and the about link and the language list; each link fires its event on the bus.
 */
public abstract class AbstractUserAppView<C extends AbstractUserAppController> extends AbstractAppView<C> {

	/**
	 * Null means no north bar: no user links, no language list, and ProfileUpdateEvent is not
	 * handled.
	 */
	@Nullable
	private final UserLinkContainer userLinkContainer;

	/**
	 * The host page's title, shown while no view has a title.
	 */
	@Nonnull
	private final String appTitle;

	/**
	 * The user's name and the links of the north bar; null without a north bar.
	 */
	private InlineLabel userName;
	private UserLink loginLink;
	private UserLink logoutLink;
	private UserLink signUpLink;

	/**
	 * @param userLinkContainer north bar; null for an application without one
	 */
	public AbstractUserAppView(@Nonnull final C controller, @Nullable final UserLinkContainer userLinkContainer, @Nonnull final Bus bus) {
		super(controller, bus);
		this.userLinkContainer = userLinkContainer;
		// This is read once, so a later change of the page title is not what updateAppTitle
		// restores.
		appTitle = Window.getTitle();
		if (userLinkContainer != null) {
			createUserLinks();
			// Only registered when a bar exists, so onProfileUpdate can use the link fields
			// without null checks.
			bus.addHandler(ProfileUpdateEvent.TYPE, this::onProfileUpdate);
		}
	}

	private void createUserLinks() {
		userName = new InlineLabel();
		userName.setStyleName("userName"); //$NON-NLS-1$
		// The order of the addToNorth calls is the order in the bar: name, login, logout, sign-up,
		// about. The language list comes later from the injected method.
		addToNorth(userName);
		loginLink = createUserLink(AppRs.MSG.loginLink(), new LoginEvent());
		logoutLink = createUserLink(AppRs.MSG.logoutLink(), new LogoutEvent());
		// The bar starts in the logged-out state until a profile with a user arrives.
		logoutLink.hide();
		signUpLink = createUserLink(AppRs.MSG.signinLink(), new SignUpEvent());
		// The about link is never hidden, so no reference to it is kept.
		createUserLink(AppRs.MSG.aboutLink(), new AboutEvent());
	}

	@Nonnull
	private UserLink createUserLink(@Nonnull final String text, @Nonnull final Event<?> event) {
		final HtmlPanelUserLink link = new HtmlPanelUserLink("userLink", SafeHtmlUtils.fromString(text)); //$NON-NLS-1$
		link.addDomHandler(new FireOnSelect(bus, event), ClickEvent.getType());
		addToNorth(link);
		return link;
	}

	/**
	 * Logged in, the bar shows the user and the logout link; otherwise the login and sign-up
	 * links.
	 */
	private void onProfileUpdate(@Nonnull final ProfileUpdateEvent event) {
		final UserProfileModel profile = event.getUserProfileModel();
		// A profile without a user counts as logged out.
		final boolean loggedIn = profile != null && profile.getUser() != null;
		userName.setText(loggedIn ? profile.getUser().getUserName() : null);
		if (loggedIn) {
			loginLink.hide();
			signUpLink.hide();
			logoutLink.show();
		} else {
			logoutLink.hide();
			loginLink.show();
			signUpLink.show();
		}
	}

	/**
	 * Adds the language list to the north bar: choosing a language fires {@link SetLanguageEvent}.
	 * The page's current locale is chosen once the list holds it.
	 */
	@Inject
	protected void addLanguageChooser(@Nonnull final DynamicList<LocaleModel> languages) {
		// This method is called by injection after the constructor has set the container; without
		// a bar it adds nothing.
		if (userLinkContainer != null) {
			final SimpleL18nComboBox chooser = new SimpleL18nComboBox(languages, bus);
			chooser.addStyleName("languageChooser"); //$NON-NLS-1$
			chooser.addValueChangeHandler(e -> {
				// the empty entry chooses nothing
				if (e.getValue() != null) {
					bus.fire(new SetLanguageEvent(e.getValue()));
				}
			});
			// Selects the current locale again whenever the list's values change, since they may
			// arrive after this method.
			new DynamicListBinding<LocaleModel>(languages, bus) {

				@Override
				public void update(final List<LocaleModel> values) {
					selectCurrentLocale(chooser, values);
				}
			};
			// Covers values that are already present at injection time.
			selectCurrentLocale(chooser, languages.getValues());
			addToNorth(chooser);
		}
	}

	private static void selectCurrentLocale(@Nonnull final SimpleL18nComboBox chooser, @Nonnull final List<LocaleModel> languages) {
		// Locale names must match exactly, so "en" does not select "en_US". There is no break, so
		// if several entries match, the last one stays selected.
		final String current = LocaleInfo.getCurrentLocale().getLocaleName();
		for (final LocaleModel language : languages) {
			if (current.equals(language.getLocaleName())) {
				chooser.setValue(language);
			}
		}
	}

	@Nullable
	public UserLinkContainer getUserLinkContainer() {
		return userLinkContainer;
	}

	/**
	 * Adds a widget to the north bar.
	 */
	protected abstract void addToNorth(@Nonnull Widget widget);

	/**
	 * The title goes to the browser window as text; without one the host page's title is back.
	 */
	@Override
	protected void updateAppTitle(@Nullable final SafeHtml currentViewTitle) {
		// getText drops the markup, so "<b>Orders</b>" becomes the title "Orders".
		Window.setTitle(currentViewTitle == null ? appTitle : new HTML(currentViewTitle).getText());
	}

	/**
	 * @param onSignUp run after a sign-up; may be null
	 */
	public abstract void showSignUpDialod(Command onSignUp);

	/**
	 * @param onReset run after a reset; may be null
	 */
	public abstract void showResetPasswordDialog(Command onReset);

	/**
	 * @param onLogin run after a login; may be null
	 */
	public abstract void showLoginDialog(Command onLogin);

	public abstract void showProfieDialog(UserProfileModel profileModel);

}
