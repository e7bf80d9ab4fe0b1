/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api.impl;

import org.syravel.flexess.umi.api.IAttributePresentationInfo;

/**
 * How a user attribute is shown: its id, name and description.
 */
public class AttributePresentationInfo implements IAttributePresentationInfo {

	private String id;

	private String name;

	private String description;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return id + ": " + name + " (" + description + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
