package org.syravel.commons.base.domain;

import com.google.common.base.MoreObjects;

import javax.persistence.Column;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

import org.syravel.commons.base.domain.ref.BusinessType;
import org.syravel.commons.base.domain.ref.ParamType;

/**
 * Mapped superclass with no table of its own: each concrete subclass's table carries these value
 * columns.
 */
@MappedSuperclass
public abstract class AttributeValue extends ExtDomainJpa {
	@Column(name = "ATTR_VALUE_STR")
	private String valueStr;
	@Column(name = "ATTR_VALUE_INT")
	private Integer valueInt;
	@Column(name = "ATTR_VALUE_DOUBLE")
	private Double valueDouble;
	@ManyToOne
	private BusinessType businessType;

	/**
	 * @return the valueStr
	 */
	public String getValueStr() {
		return valueStr;
	}

	/**
	 * @param _valueStr
	 *            the valueStr to set
	 */
	public void setValueStr(final String _valueStr) {
		valueStr = _valueStr;
	}

	/**
	 * @return the valueInt
	 */
	public Integer getValueInt() {
		return valueInt;
	}

	/**
	 * @param _valueInt
	 *            the valueInt to set
	 */
	public void setValueInt(final Integer _valueInt) {
		valueInt = _valueInt;
	}

	/**
	 * @return the valueDouble
	 */
	public Double getValueDouble() {
		return valueDouble;
	}

	/**
	 * @param _valueDouble
	 *            the valueDouble to set
	 */
	public void setValueDouble(final Double _valueDouble) {
		valueDouble = _valueDouble;
	}

	/**
	 * @return the businessType
	 */
	public BusinessType getBusinessType() {
		return businessType;
	}

	/**
	 * @param _businessType
	 *            the businessType to set
	 */
	public void setBusinessType(final BusinessType _businessType) {
		businessType = _businessType;
	}

	/**
	 * This method sets valueStr in typed fields. Sample implementation: use
	 * {@link AttributeValue#setValueStr(String)} for {@link ParamType#STRING}.
	 * 
	 * @param _attribute
	 *            - attribute to set.
	 */
	public static void setTypedValue(final AttributeValue _attribute) {
		// Does nothing when the business type or the string value is null, so untyped or empty
		// attributes pass through unchanged.
		BusinessType type = _attribute.getBusinessType();
		String valueStr = _attribute.getValueStr();
		if (type != null && valueStr != null) {
			// Checked first because a switch on a null code would throw NullPointerException
			// instead of this message.
			if (type.getParameterType() == null) {
				throw new IllegalArgumentException("ParameterType is not set for BusinessType");
			}
			if (type.getParameterType().getCode() == null) {
				throw new IllegalArgumentException("ParameterType code is not set for ParamType");
			}
			String paramCode = type.getParameterType().getCode();
			// convert field value according to type settings
			switch (paramCode) {
				case ParamType.STRING:
					// The string is already in place, so this leaves it unchanged; valueStr is
					// kept in every branch.
					_attribute.setValueStr(valueStr);
					break;
				case ParamType.DECIMAL:
					// Throws NumberFormatException on text that is not a number; "2.5" gives 2.5.
					_attribute.setValueDouble(Double.valueOf(valueStr));
					break;
				case ParamType.DICTIONARY:
				// LONG is stored in an Integer field, so text outside int range, such as
				// "3000000000", throws NumberFormatException.
				case ParamType.LONG:
					_attribute.setValueInt(Integer.valueOf(valueStr));
					break;
				// TIME, DATE and BOOLEAN have no typed field: valueStr alone holds them.
				case ParamType.TIME:
				case ParamType.DATE:
				case ParamType.BOOLEAN:
					break;
				default:
					throw new IllegalArgumentException("This parameter type is currently unsupported for custom attributes");
			}
		}
	}

	@Override
	public String toString() {
		// Null fields are left out; businessType is printed through id(...) rather than its own
		// toString.
		return MoreObjects.toStringHelper(this).omitNullValues()
				.add("super", super.toString())
				.add("valueStr", valueStr)
				.add("valueInt", valueInt)
				.add("valueDouble", valueDouble)
				.add("businessType", id(businessType))
				.toString();
	}
}
