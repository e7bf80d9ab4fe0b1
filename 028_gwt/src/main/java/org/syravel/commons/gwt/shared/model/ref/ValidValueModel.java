package org.syravel.commons.gwt.shared.model.ref;

public class ValidValueModel extends BaseReferenceModel {

	private static final long serialVersionUID = -3921215053801279161L;

	/**
	 * Printed first in toString, together with the name and id.
	 */
	private String ind;

	public String getInd() {
		return ind;
	}

	public void setInd(final String ind) {
		this.ind = ind;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ValidValueModel ["); //$NON-NLS-1$
		builder.append("getInd()=").append(getInd()); //$NON-NLS-1$
		builder.append(", getName()=").append(getName()); //$NON-NLS-1$
		builder.append(", getId()=").append(getId()); //$NON-NLS-1$
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

}
