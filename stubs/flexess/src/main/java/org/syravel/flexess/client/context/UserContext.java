/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client.context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A user with the roles granted to it.
 */
public class UserContext implements IUserContext {

	private static final long serialVersionUID = 1L;

	private final String userId;

	private final Set<String> roles;

	private boolean valid = true;

	public UserContext(String userId, Set<String> roles) {
		this.userId = userId;
		this.roles = Collections.unmodifiableSet(new HashSet<>(roles));
	}

	@Override
	public String getUserId() {
		return userId;
	}

	public Set<String> getRoles() {
		return roles;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	public void invalidate() {
		valid = false;
	}
}
