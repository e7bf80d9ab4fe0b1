/*
 * Ties a CRUD controller to module navigation and to the signed-in profile. The constructor
 * subscribes it to module and profile events on the bus. onModule compares each event's module id
 * with this controller's id to switch it on or off. Activation shows the view and passes the
 * view's title to the admin controller. While no user is known, selecting this module fires a
 * module event for the admin home page instead. Profile updates cache the profile and its user,
 * redirect if needed, then forward the profile to the view.
 */
package org.syravel.commons.gxt.admin.base.client.module.mvc;

import com.google.gwt.editor.client.SimpleBeanEditorDriver;
import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.safehtml.shared.SafeHtml;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.client.mvc.event.ProfileUpdateEvent;
import org.syravel.commons.gwt.app.client.mvc.event.ProfileUpdateHandler;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.mvc.AbstractController;
import org.syravel.commons.gwt.client.mvc.ViewCommand;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleEvent;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleHandler;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.admin.base.client.mvc.AbstractAdminAppController;
import org.syravel.commons.gxt.crud.client.mvc.CrudController;
import org.syravel.commons.gxt.crud.client.widget.CrudEditPanel;

@SuppressWarnings("static-method")
public abstract class ModuleCrudController<M extends IDomainNewModel<?>, V extends ModuleCrudView<M, D>, D extends SimpleBeanEditorDriver<M, ? extends CrudEditPanel<?, M, D>>> extends CrudController<M, V, D>
		implements ModuleHandler, ProfileUpdateHandler {

	@Nonnull
	private final AbstractAdminAppController adminController;

	/**
	 * Makes the activation and deactivation hooks run once per transition rather than once per
	 * matching event.
	 */
	private boolean active = false;

	private UserProfileModel profile;

	/**
	 * Taken from the profile; null here blocks activation in onModule.
	 */
	private Object user;

	public ModuleCrudController(@Nonnull AbstractAdminAppController adminController, @Nonnull String id, @Nonnull ICrudConfig<M> config, @Nonnull AsyncProvider<V> view, @Nonnull Bus bus) {
		super(id, config, view, bus);
		this.adminController = adminController;
		bus.addHandler(ModuleEvent.TYPE, this);
		bus.addHandler(ProfileUpdateEvent.TYPE, this);
	}

	@Override
	public AbstractController<?> getParentController() {
		return adminController;
	}

	@Override
	public final String getModuleId() {
		return ""; //$NON-NLS-1$
	}

	@Override
	public final void onModule(ModuleEvent event) {
		if (event.getModuleId().equals(getId())) {
			// The redirect returns before active is set, so a refused request leaves the
			// controller inactive.
			if (user == null) {
				bus.fire(new ModuleEvent(adminController.getHomePage()));
				return;
			}
			if (!active) {
				active = true;
				onModileActivation(event);
			}
		} else {
			if (active) {
				active = false;
				onModileDeactivation(event);
			}
		}
	}

	public void onModileActivation(@SuppressWarnings("unused") ModuleEvent event) {
		showView();
		// The view arrives asynchronously, so the title is read inside a view command; an empty
		// Optional reaches updateTitle as null.
		executeCommand(view -> {
			final Optional<SafeHtml> title = view.getTitle();
			adminController.updateTitle(title.orElse(null));
		});
	}

	public void onModileDeactivation(@SuppressWarnings("unused") ModuleEvent event) {
		// Nothing to do
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public void onProfileUpdate(ProfileUpdateEvent event) {
		profile = event.getUserProfileModel();
		user = profile == null ? null : profile.getUser();
		// Only an active controller redirects when the user becomes null; an inactive one just
		// refreshes its view below.
		if (isActive() && user == null) {
			bus.fire(new ModuleEvent(adminController.getHomePage()));
		}
		// Runs whether or not a redirect was fired, so the view always sees the latest profile,
		// including null.
		executeCommand(new ViewCommand<V>() {

			@Override
			public void execute(V view) {
				view.onProfileUpdate(profile);
			}
		});
	}

}
