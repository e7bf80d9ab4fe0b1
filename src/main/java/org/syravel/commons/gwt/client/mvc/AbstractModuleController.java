package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.safehtml.shared.SafeHtml;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.app.AbstractAppController;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleEvent;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleHandler;

/**
 * Controller of a simple application module: its view is shown in the application view's
 * container for the module id when a {@link ModuleEvent} for that id arrives.
 *
 * @param <V> view type
 */
public abstract class AbstractModuleController<V extends AbstractView> extends AbstractController<V> implements ModuleHandler {

	@Nonnull
	private final AbstractAppController<?> parentController;

	public AbstractModuleController(@Nonnull final String id, @Nonnull final Bus bus, @Nonnull final AbstractAppController<?> parentController, @Nonnull final AsyncProvider<V> viewProvider) {
		super(id, bus, viewProvider);
		this.parentController = parentController;
		bus.addHandler(ModuleEvent.TYPE, this);
	}

	@Override
	public AbstractController<?> getParentController() {
		return parentController;
	}

	/**
	 * Only the events for this module's id arrive.
	 */
	@Override
	public String getModuleId() {
		return getId();
	}

	/**
	 * The view goes into a container of the parent's view, so it is shown once the parent's view
	 * exists; then the application's title is the view's title.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onModule(final ModuleEvent event) {
		// executeCommand does not load the parent's view. Without that view, the switch waits in
		// the parent's queue.
		parentController.executeCommand(parentView -> {
			showView();
			// Queued behind showView's command, so it runs after the view is shown.
			executeCommand(view -> {
				final Optional<SafeHtml> title = view.getTitle();
				// Passes null when the view has no title.
				parentController.updateTitle(title.orElse(null));
			});
		});
	}

}
