/*
 * DTO of one attribute value: a business type plus the value in string form, with an id inherited
 * from DomainDto. Equality narrows DomainDto's id check by also requiring the same value and the
 * same business type.
 */
package org.syravel.commons.base.manager.impl.dto;

import java.util.Objects;

import org.syravel.commons.base.ref.manager.api.obj.IBaseAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;

/**
 * Attribute value: a business type and the value as a string.
 */
public class AttributeValueDto extends DomainDto implements IBaseAttributeValue {

	private static final long serialVersionUID = 7180462125806622593L;

	private IBusinessType businessType;

	private String stringValue;

	public AttributeValueDto() {
	}

	public AttributeValueDto(final IBusinessType businessType, final String stringValue) {
		this.businessType = businessType;
		this.stringValue = stringValue;
	}

	@Override
	public IBusinessType getBusinessType() {
		return this.businessType;
	}

	public void setBusinessType(final IBusinessType businessType) {
		this.businessType = businessType;
	}

	@Override
	public String getStringValue() {
		return this.stringValue;
	}

	public void setStringValue(final String stringValue) {
		this.stringValue = stringValue;
	}

	/**
	 * Same id, value and business type.
	 */
	@Override
	public boolean equals(final Object obj) {
		// DomainDto's check covers same instance, null, class mismatch and id. An object without
		// an id is equal only to itself, and the cast below runs only on objects of the same
		// class.
		if (!super.equals(obj)) {
			return false;
		}
		final AttributeValueDto other = (AttributeValueDto) obj;
		return Objects.equals(this.stringValue, other.stringValue) && Objects.equals(this.businessType, other.businessType);
	}

	@Override
	public int hashCode() {
		// Hashing by id alone stays consistent with equals, because equal objects have equal ids;
		// two DTOs with id 5 and different values are unequal but share a hash.
		return super.hashCode();
	}

}
