/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client.context;

/**
 * Holds the user context of the current thread.
 */
public final class UserContextManager {

	private static final ThreadLocal<IUserContext> CONTEXT = new ThreadLocal<>();

	private UserContextManager() {
	}

	/** @return the context of this thread, null when there is none */
	public static IUserContext getContext() {
		return CONTEXT.get();
	}

	public static void setContext(IUserContext context) {
		if (context == null) {
			CONTEXT.remove();
		} else {
			CONTEXT.set(context);
		}
	}

	public static void clearContext() {
		CONTEXT.remove();
	}
}
