package org.syravel.commons.gwt.client.model.ref;

/**
 * The Class ValidValueModel.
 */
public class ValidValueModel extends BaseReferenceModel {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -3921215053801279161L;

	/** The ind. */
	private String ind;

	/**
	 * Gets the ind.
	 *
	 * @return the ind
	 */
	public String getInd() {
		return ind;
	}

	/**
	 * Sets the ind.
	 *
	 * @param ind
	 *            the ind to set
	 */
	public void setInd(final String ind) {
		this.ind = ind;
	}

	/* (non-Javadoc)
	 *
	 * @see java.lang.Object#toString() */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Prints only ind, name and id; other inherited state is left out. Any of them may print
		// as null.
		builder.append("ValidValueModel [getInd()=").append(getInd()).append(", getName()=").append(getName()).append(", getId()=").append(getId()).append("]");
		return builder.toString();
	}

}
