package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.inject.client.AsyncProvider;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.mvc.event.Bus;

public abstract class AbstractController<V extends AbstractView> extends AbstractViewlessController {

	@Nonnull
	private final AsyncProvider<V> viewProvider;
	private V view;
	/**
	 * Commands queued until the view arrives; run in insertion order by onViewLoad.
	 */
	private final List<ViewCommand<V>> delayedCommands = new ArrayList<>();

	/**
	 * Guards against requesting the view twice while an asynchronous load is in flight.
	 */
	private boolean loading = false;

	public AbstractController(@Nonnull final String id, @Nonnull final Bus bus, @Nonnull final AsyncProvider<V> viewProvider) {
		super(id, bus);
		this.viewProvider = viewProvider;
	}

	/**
	 * Shows the view, loading it first when it does not exist yet.
	 */
	protected void showView() {
		executeCommandWithLoad(new ViewCommand<V>() {

			@Override
			public void execute(final V v) {
				v.showContent();
			}
		});
	}

	/**
	 * Runs the command now if the view exists, otherwise queues it and starts a single
	 * asynchronous load; calls made during loading only queue.
	 */
	protected void executeCommandWithLoad(@Nonnull final ViewCommand<V> command) {
		if (view == null) {
			delayedCommands.add(command);
			if (!loading) {
				loading = true;
				viewProvider.get(new AbstractCallback<V>(bus) {

					@Override
					public void onSuccess(final V result) {
						view = result;
						loading = false;
						onViewLoad();
					}

					@Override
					public void onFailure(final Throwable caught) {
						loading = false;
						// Queued commands are dropped on failure, so a later call starts a fresh
						// load with only its own command.
						delayedCommands.clear();
						super.onFailure(caught);
					}
				});
			}
		} else {
			command.execute(view);
		}
	}

	/**
	 * TODO Do we need this API method? Call {@code executeCommandWithLoad} will do all necessary
	 *
	 * @param command
	 */
	public void executeCommand(@Nonnull final ViewCommand<V> command) {
		// Queues without starting a load, so the command runs only if some other call loads the
		// view.
		if (view == null) {
			delayedCommands.add(command);
		} else {
			command.execute(view);
		}
	}

	/**
	 * Like {@link #executeCommand(ViewCommand)}; with {@code defered} an existing view gets the
	 * command after the current event loop turn.
	 *
	 * @param command commands for execution with view instance instead of controller
	 */
	public void executeCommand(@Nonnull final ViewCommand<V> command, final boolean defered) {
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

	@Nullable
	public V getView() {
		return view;
	}

	/**
	 * Runs every queued command against the new view, then empties the queue; overrides should call
	 * super to keep them running.
	 */
	protected void onViewLoad() {
		for (final ViewCommand<V> command : delayedCommands) {
			command.execute(view);
		}
		delayedCommands.clear();
	}

	/**
	 * @see TODO Do we need this API method? Used in {@code AbstractView#getParentContainer}
	 */
	public abstract AbstractController<?> getParentController();

	public void onViewCreate() {
		// Do nothing by default
	}

}
