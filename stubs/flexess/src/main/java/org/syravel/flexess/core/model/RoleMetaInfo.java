/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.model;

/**
 * A role of an authorization model, fixed once built.
 */
public class RoleMetaInfo implements IRoleMetaInfo {

	private final String modelId;

	private final String id;

	private final String name;

	public RoleMetaInfo(String modelId, String id, String name) {
		this.modelId = modelId;
		this.id = id;
		this.name = name;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getModelId() {
		return modelId;
	}

	@Override
	public String toString() {
		return modelId + "/" + id; //$NON-NLS-1$
	}
}
