package org.syravel.commons.gwt.client.tool;

import com.google.gwt.user.client.Timer;

/**
 * Task run once after a delay. Each {@link #defer(int)} cancels a pending run and starts the delay
 * again, so only the last request runs.
 */
public abstract class DeferredTask {

	/**
	 * One timer per task, shared by every defer call on it.
	 */
	private final Timer timer = new Timer() {

		@Override
		public void run() {
			DeferredTask.this.run();
		}
	};

	/**
	 * Runs the task once, after the given delay.
	 *
	 * @param delayMillis delay in milliseconds
	 */
	public void defer(final int delayMillis) {
		// Drops a pending run, so a burst of calls ends in one run after the last delay.
		timer.cancel();
		timer.schedule(delayMillis);
	}

	public abstract void run();

}
