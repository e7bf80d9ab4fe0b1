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
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleEvent;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleHandler;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.admin.base.client.mvc.AbstractAdminAppController;
import org.syravel.commons.gxt.crud.client.mvc.GwtCrudController;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudEditPanel;

/**
 * The Class GwtModuleCrudController.
 */
public abstract class GwtModuleCrudController<M extends IDomainNewModel<?>, V extends GwtModuleCrudView<M, D>, D extends SimpleBeanEditorDriver<M, ? extends GwtCrudEditPanel<?, M, D>>> extends GwtCrudController<M, V, D>
		implements ModuleHandler, ProfileUpdateHandler {

	/** The admin controller. */
	@Nonnull
	private final AbstractAdminAppController adminController;

	/** The active. */
	private boolean active = false;

	/**
	 * Last profile from a ProfileUpdateEvent; null until the first update or when an update
	 * carries no profile.
	 */
	private UserProfileModel profile;
	/**
	 * Only whether this is null is read; it decides whether the module may activate.
	 */
	private Object user;

	/**
	 * Instantiates a new gwt module crud controller.
	 *
	 * @param adminController
	 *            the admin controller
	 * @param id
	 *            the id
	 * @param config
	 *            the config
	 * @param view
	 *            the view
	 * @param bus
	 *            the bus
	 */
	public GwtModuleCrudController(@Nonnull final AbstractAdminAppController adminController, @Nonnull final String id, @Nonnull GwtCrudConfig<M> config, @Nonnull AsyncProvider<V> view, @Nonnull Bus bus) {
		super(id, config, view, bus);
		this.adminController = adminController;
		bus.addHandler(ModuleEvent.TYPE, this);
		bus.addHandler(ProfileUpdateEvent.TYPE, this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.client.mvc.AbstractController#getParentController()
	 */
	@Override
	public AbstractController<?> getParentController() {
		return adminController;
	}

	/**
	 * Gets the module id.
	 *
	 * @return the module id
	 */
	public final String getModuleId() {
		return "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.client.mvc.event.module.ModuleHandler#onModule(org.syravel.commons.gwt.
	 * client.mvc.event.module.ModuleEvent)
	 */
	@Override
	public final void onModule(ModuleEvent event) {

		// This module's id: without a user it redirects home, otherwise it activates once. Any
		// other id deactivates it if it was active.
		if (event.getModuleId().equals(getId())) {
			// The redirect fires a new ModuleEvent with the home id, which comes back here and
			// deactivates this module if it was active.
			if (user == null) {
				bus.fire(new ModuleEvent(adminController.getHomePage()));
			} else if (!active) {
				active = true;
				onModileActivation(event);
			}
		} else if (active) {
			active = false;
			onModileDeactivation(event);
		}
	}

	/**
	 * On modile activation.
	 *
	 * @param event
	 *            the event
	 */
	public void onModileActivation(final ModuleEvent event) {
		showView();

		// The title comes from the view inside a command; an empty title is passed to the admin
		// controller as null.
		executeCommand(view -> {
			Optional<SafeHtml> title = view.getTitle();
			adminController.updateTitle(title.orElse(null));

			view.refreshItemList();
		});
	}

	/**
	 * On modile deactivation.
	 *
	 * @param event
	 *            the event
	 */
	public void onModileDeactivation(final ModuleEvent event) {
		// Do nothing by default
	}

	/**
	 * Checks if is active.
	 *
	 * @return true, if is active
	 */
	public boolean isActive() {
		return active;
	}

	@Override
	public void onProfileUpdate(final ProfileUpdateEvent event) {
		profile = event.getUserProfileModel();
		user = profile == null ? null : profile.getUser();
		// An open module whose user disappears sends the app home; that ModuleEvent then clears
		// active.
		if (isActive() && user == null) {
			bus.fire(new ModuleEvent(adminController.getHomePage()));
		}
		// The view may not be created yet, hence the null check.
		V view = getView();
		if (view != null) {
			view.updateItemList();
		}
	}
}
