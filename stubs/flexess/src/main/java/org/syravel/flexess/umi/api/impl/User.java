/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api.impl;

import java.util.HashMap;
import java.util.Map;

import org.syravel.flexess.umi.api.IUser;

/**
 * A user: its id and named attributes.
 */
public class User implements IUser {

	private final String uid;

	private final Map<String, Object> attributes = new HashMap<>();

	public User(String uid) {
		this.uid = uid;
	}

	@Override
	public String getUid() {
		return uid;
	}

	public void addAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	@Override
	public String toString() {
		return uid + " " + attributes; //$NON-NLS-1$
	}
}
