/*
 * Reference value with an extra ind string; Jackson ignores any "name" property for this type, and
 * toString prints ind, name and id.
 */
package org.syravel.commons.gwt.shared.model.ref;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties("name")
public class ValidValueModel extends BaseReferenceModel {

	private static final long serialVersionUID = -3921215053801279161L;

	private String ind;

	public String getInd() {
		return ind;
	}

	public void setInd(String ind) {
		this.ind = ind;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ValidValueModel [getInd()=").append(getInd()).append(", getName()=").append(getName()).append(", getId()=").append(getId()).append("]");
		return builder.toString();
	}

}
