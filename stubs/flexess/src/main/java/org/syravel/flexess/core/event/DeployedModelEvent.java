/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.event;

/**
 * An authorization model is deployed: its roles can be granted.
 */
public class DeployedModelEvent extends ModelEvent {

	private static final long serialVersionUID = 1L;

	private final String modelId;

	public DeployedModelEvent(Object source, String modelId) {
		super(source);
		this.modelId = modelId;
	}

	public String getModelId() {
		return modelId;
	}

	@Override
	public String toString() {
		return "DeployedModelEvent " + modelId; //$NON-NLS-1$
	}
}
