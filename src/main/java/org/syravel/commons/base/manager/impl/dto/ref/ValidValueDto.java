/*
 * Valid-value reference DTO that adds an ind string to the localized names inherited from
 * BaseReferenceDto.
 */
package org.syravel.commons.base.manager.impl.dto.ref;

import org.syravel.commons.base.ref.manager.api.obj.IValidValue;

public class ValidValueDto extends BaseReferenceDto implements IValidValue {

	/**
	 * BusinessTypeTransformer.make uses this as the sort key for a business type's valid values.
	 */
	private String ind;

	@Override
	public String getInd() {
		return this.ind;
	}

	public void setInd(final String ind) {
		this.ind = ind;
	}

}
