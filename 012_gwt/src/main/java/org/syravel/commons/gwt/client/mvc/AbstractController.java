package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.inject.client.AsyncProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.mvc.event.Bus;

/**
 * Controller. Contains link on associated view, which will be load in runtime on demand
 *
 * @param <V>
 */
public abstract class AbstractController<V extends AbstractView> extends AbstractViewlessController {

	@Nonnull
	private final AsyncProvider<V> viewProvider;

	private V view;

	/**
	 * Commands waiting for the view. onViewLoad runs them in insertion order, and they are dropped
	 * if loading fails.
	 */
	private final List<ViewCommand<V>> delayedCommands = new ArrayList<>();

	/**
	 * True while the viewProvider request is pending, so further calls queue instead of requesting
	 * the view again.
	 */
	private boolean loading = false;

	/**
	 * @param id
	 * @param bus
	 * @param view
	 */
	public AbstractController(@Nonnull String id, @Nonnull Bus bus, @Nonnull final AsyncProvider<V> view) {
		super(id, bus);
		viewProvider = view;
	}

	/**
	 * This method show view on root element or view content on parent container
	 */
	protected void showView() {
		executeCommandWithLoad(AbstractView::showContent);
	}

	/**
	 * This method get view asynchronously and when it obtains the object then pass it to command parameter for execution
	 *
	 * @param command command for execution with view instance instead of controller
	 */
	protected void executeCommandWithLoad(@Nonnull ViewCommand<V> command) {

		if (view == null) {
			// The command is queued before the loading check, so calls made during a load are kept
			// too.
			delayedCommands.add(command);

			if (loading) {
				return;
			}
			loading = true;
			viewProvider.get(new AbstractCallback<V>(bus) {
				@Override
				public void onSuccess(V result) {
					view = result;
					// The controller is set before onViewLoad. Queued commands may call
					// AbstractView.controller(), which throws while it is null.
					view.setController(AbstractController.this);
					loading = false;
					onViewLoad();
				}

				@Override
				public void onFailure(Throwable caught) {
					loading = false;
					// Clearing the queue on failure means the next call starts a fresh load with
					// only its own command.
					delayedCommands.clear();
					super.onFailure(caught);
				}
			});

		} else {
			command.execute(view);
		}
	}

	/**
	 * This method allows to execute command with view as parameter.
	 *
	 * @param command commands for execution with view instance instead of controller
	 */
	public void executeCommand(@Nonnull ViewCommand<V> command) {
		executeCommand(command, false);
	}

	/**
	 * This method allows to execute command with view as parameter.
	 *
	 * @param command commands for execution with view instance instead of controller
	 */
	public void executeCommand(@Nonnull ViewCommand<V> command, boolean defered) {
		// Unlike executeCommandWithLoad, this never starts loading. The command waits until some
		// other call loads the view.
		if (view == null) {
			delayedCommands.add(command);
		} else {
			if (defered) {
				Scheduler.get().scheduleDeferred(() -> command.execute(view));
			} else {
				command.execute(view);
			}
		}
	}

	/**
	 * Get initialized view
	 *
	 * @return view or null
	 */
	@Nullable
	@Deprecated
	public V getView() {
		return view;
	}

	/**
	 * Get initialized view
	 *
	 * @return view if initialized, otherwise empty
	 */
	public Optional<V> getOptView() {
		return Optional.ofNullable(view);
	}

	/**
	 * This is method for redefinition in subclasses. Invoke just after view become initialized. Can be used to activate view and start calculation and refreshes with
	 * initialized view
	 */
	protected void onViewLoad() {
		// Subclasses that override this must call super, otherwise queued commands never run.
		for (ViewCommand<V> command : delayedCommands) {
			command.execute(view);
		}
	}

	/**
	 * Returns the parent controller, if any.
	 */
	@Nonnull
	public abstract Optional<AbstractController> getParentController();

}
