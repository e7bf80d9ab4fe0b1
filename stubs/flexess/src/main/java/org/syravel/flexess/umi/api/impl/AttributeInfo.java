/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api.impl;

import org.syravel.flexess.umi.api.IAttributeInfo;

/**
 * A user attribute: its id and value type.
 */
public class AttributeInfo implements IAttributeInfo {

	private String id;

	private Class<?> type;

	public void setId(String id) {
		this.id = id;
	}

	public void setType(Class<?> type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return id + ": " + type; //$NON-NLS-1$
	}
}
