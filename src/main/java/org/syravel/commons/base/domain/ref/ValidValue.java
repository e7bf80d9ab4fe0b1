package org.syravel.commons.base.domain.ref;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * One allowed value of a dictionary business type; ind is its key and sort order.
 */
@Entity
public class ValidValue extends BaseReferenceJpa {

	private static final long serialVersionUID = 1L;

	private String ind;
	/**
	 * Required: a value cannot be saved without its business type.
	 */
	@ManyToOne(optional = false)
	private BusinessType businessType;

	public String getInd() {
		return ind;
	}

	public void setInd(final String _ind) {
		ind = _ind;
	}

	public void setBusinessType(final BusinessType _businessType) {
		businessType = _businessType;
	}

	/**
	 * Values sit in BusinessType's set: two values are equal when id and ind are.
	 */
	@Override
	public int hashCode() {
		// Hashing ind alone stays consistent with equals, because equal values always share ind.
		return Objects.hashCode(ind);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ValidValue)) {
			return false;
		}
		final ValidValue other = (ValidValue) obj;
		return Objects.equals(getId(), other.getId()) && Objects.equals(ind, other.ind);
	}
}
