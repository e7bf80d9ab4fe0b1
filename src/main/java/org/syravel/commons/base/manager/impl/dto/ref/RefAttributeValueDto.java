package org.syravel.commons.base.manager.impl.dto.ref;

import org.syravel.commons.base.manager.impl.dto.AttributeValueDto;
import org.syravel.commons.base.ref.manager.api.obj.IRefAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IValidValue;

public class RefAttributeValueDto extends AttributeValueDto implements IRefAttributeValue {

    private IValidValue value;

	@Override
	public IValidValue getValue() {
		return this.value;
	}

	/**
	 * value must be non-null; its id is also stored as the string value (null for a new value).
	 */
	public void setValue(final IValidValue value) {
		this.value = value;
		this.setStringValue(value.getId() == null ? null : value.getId().toString());
	}

}
