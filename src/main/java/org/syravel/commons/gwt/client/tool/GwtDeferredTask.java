package org.syravel.commons.gwt.client.tool;

import javax.annotation.Nonnull;

/**
 * {@link DeferredTask} that runs the given code.
 */
public class GwtDeferredTask extends DeferredTask {

	@Nonnull
	private final Runnable task;

	public GwtDeferredTask(@Nonnull final Runnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Runs on the timer's callback once the delay given to defer has passed.
		task.run();
	}

}
