/*
 * Serializable report of one attribute that failed validation, pairing the attribute value and its
 * holder type id with six independent failure flags. It is the element type of the failure set
 * carried by the profile validation exception. equals, hashCode and toString cover the same eight
 * fields, so reports with identical content collapse to one entry in that set.
 */
package org.syravel.commons.gwt.app.shared.model.user;

import java.io.Serializable;

import org.syravel.commons.gwt.shared.model.ref.AttributeValueModel;

public class WrongAttributeModel implements Serializable {

    private static final long serialVersionUID = 772469837904649245L;

    /**
     * Boxed so that "not set" can be null; equals, hashCode and toString all handle the null case.
     */
    private Long holderTypeId;
    private AttributeValueModel attribute;
    /**
     * Each flag marks one kind of failure, and more than one may be true at once; all start false.
     */
    private boolean unsupportedValidValue;
    private boolean valueTypeNotMatched;
    private boolean minValueValidation;
    private boolean maxValueValidation;
    private boolean wrongRegularException;
    private boolean nullWhenMandatory;

    public Long getHolderTypeId() {
        return holderTypeId;
    }

    public void setHolderTypeId(Long holderTypeId) {
        this.holderTypeId = holderTypeId;
    }

    public AttributeValueModel getAttribute() {
        return attribute;
    }

    public void setAttribute(AttributeValueModel attribute) {
        this.attribute = attribute;
    }

    public boolean isUnsupportedValidValue() {
        return unsupportedValidValue;
    }

    public void setUnsupportedValidValue(boolean unsupportedValidValue) {
        this.unsupportedValidValue = unsupportedValidValue;
    }

    public boolean isValueTypeNotMatched() {
        return valueTypeNotMatched;
    }

    public void setValueTypeNotMatched(boolean valueTypeNotMatched) {
        this.valueTypeNotMatched = valueTypeNotMatched;
    }

    public boolean isMinValueValidation() {
        return minValueValidation;
    }

    public void setMinValueValidation(boolean minValueValization) {
        this.minValueValidation = minValueValization;
    }

    public boolean isMaxValueValidation() {
        return maxValueValidation;
    }

    public void setMaxValueValidation(boolean maxValueVailidation) {
        this.maxValueValidation = maxValueVailidation;
    }

    public boolean isWrongRegularException() {
        return wrongRegularException;
    }

    public void setWrongRegularException(boolean wrongRegularException) {
        this.wrongRegularException = wrongRegularException;
    }

    public boolean isNullWhenMandatory() {
        return nullWhenMandatory;
    }

    public void setNullWhenMandatory(boolean nullWhenMandatory) {
        this.nullWhenMandatory = nullWhenMandatory;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over all eight fields, with nulls counting as 0 and booleans
        // as 1231 for true or 1237 for false. With every field null or false: 1, then 31 after
        // attribute, 961 after holderTypeId, and 961*31+1237 = 31028 after maxValueValidation,
        // continuing the same way. Intermediate results may overflow int and wrap, which is
        // harmless for a hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + (attribute == null ? 0 : attribute.hashCode());
        result = prime * result + (holderTypeId == null ? 0 : holderTypeId.hashCode());
        result = prime * result + (maxValueValidation ? 1231 : 1237);
        result = prime * result + (minValueValidation ? 1231 : 1237);
        result = prime * result + (nullWhenMandatory ? 1231 : 1237);
        result = prime * result + (unsupportedValidValue ? 1231 : 1237);
        result = prime * result + (valueTypeNotMatched ? 1231 : 1237);
        result = prime * result + (wrongRegularException ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check is a shortcut; the null and type checks that follow make equals(null)
        // and comparisons with other types return false.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof WrongAttributeModel)) {
            return false;
        }
        WrongAttributeModel other = (WrongAttributeModel) obj;
        // Reference fields are compared null-safely, and booleans by value, field for field,
        // matching the hashCode inputs.
        if (attribute == null) {
            if (other.attribute != null) {
                return false;
            }
        } else if (!attribute.equals(other.attribute)) {
            return false;
        }
        if (holderTypeId == null) {
            if (other.holderTypeId != null) {
                return false;
            }
        } else if (!holderTypeId.equals(other.holderTypeId)) {
            return false;
        }
        if (maxValueValidation != other.maxValueValidation) {
            return false;
        }
        if (minValueValidation != other.minValueValidation) {
            return false;
        }
        if (nullWhenMandatory != other.nullWhenMandatory) {
            return false;
        }
        if (unsupportedValidValue != other.unsupportedValidValue) {
            return false;
        }
        if (valueTypeNotMatched != other.valueTypeNotMatched) {
            return false;
        }
        if (wrongRegularException != other.wrongRegularException) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("WrongAttributeModel [");
        // Null reference fields are omitted from the text entirely, while the six flags are always
        // printed.
        if (holderTypeId != null) {
            builder.append("holderTypeId=").append(holderTypeId).append(", ");
        }
        if (attribute != null) {
            builder.append("attribute=").append(attribute).append(", ");
        }
        builder.append("unsupportedValidValue=")
                .append(unsupportedValidValue)
                .append(", valueTypeNotMatched=")
                .append(valueTypeNotMatched)
                .append(", minValueValidation=")
                .append(minValueValidation)
                .append(", maxValueValidation=")
                .append(maxValueValidation)
                .append(", wrongRegularException=")
                .append(wrongRegularException)
                .append(", nullWhenMandatory=")
                .append(nullWhenMandatory)
                .append("]");
        return builder.toString();
    }

}
