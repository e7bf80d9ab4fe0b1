/*
 * Describes one kind of custom attribute as a cached entity: a unique code, a localized
 * description, and a required ParamType whose code AttributeValue.setTypedValue reads to decide
 * which typed column a string value is parsed into. It also stores a mandatory flag, numeric
 * minimum and maximum, a regular expression and an owned set of ValidValue rows, and
 * AttributeValue links to it through its businessType.
 */
package org.syravel.commons.base.domain.ref;

import com.google.common.base.MoreObjects;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Type;
import org.syravel.commons.base.localization.domain.Localized;

@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class BusinessType extends BaseReferenceJpa {
	/**
	 * Unique and not null at the column level, so a duplicate or missing code fails when the row
	 * is written.
	 */
	@Column(unique = true, nullable = false)
	private String code;
	@Type(type = "org.syravel.commons.base.utils.LocalizedType")
	private Localized description;
	/**
	 * Required on both the association and the PARAMTYPE column; if it is unset, setTypedValue
	 * throws for any non-null string value.
	 */
	@ManyToOne(optional = false)
	@JoinColumn(name = "PARAMTYPE", nullable = false)
	private ParamType parameterType;
	@Column(name = "IS_MANDATORY")
	private Boolean mandatory;
	private Long minValue;
	private Long maxValue;
	private String regularExpression;
	/**
	 * The ValidValue side owns the link (each ValidValue's businessType); saving the type saves its
	 * values, and a value removed from this set is deleted.
	 */
	@OneToMany(mappedBy = "businessType", cascade = CascadeType.ALL, orphanRemoval = true)
	private Set<ValidValue> values = new HashSet<>();
	@Column(name = "IS_USER_ATTRIBUTE")
	private Boolean userAttribute;
	@Column(unique = true)
	private String externalRef;

	/**
	 * Only changes this side; each ValidValue's own businessType must also point here, since that
	 * side writes the link.
	 */
	public void addValidValue(final ValidValue _v) {
		values.add(_v);
	}

	/**
	 * Because of orphan removal, a value taken out here is deleted when the session flushes.
	 */
	public void removeValidValue(final ValidValue _v) {
		values.remove(_v);
	}

	public Localized getDescription() {
		return description;
	}

	public void setDescription(final Localized _description) {
		description = _description;
	}

	public ParamType getParameterType() {
		return parameterType;
	}

	public void setParameterType(final ParamType _parameterType) {
		parameterType = _parameterType;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public void setMandatory(final Boolean _mandatory) {
		mandatory = _mandatory;
	}

	public Long getMinValue() {
		return minValue;
	}

	public void setMinValue(final Long _minValue) {
		minValue = _minValue;
	}

	public Long getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(final Long _maxValue) {
		maxValue = _maxValue;
	}

	public String getRegularExpression() {
		return regularExpression;
	}

	public void setRegularExpression(final String _regularExpression) {
		regularExpression = _regularExpression;
	}

	public Set<ValidValue> getValues() {
		return values;
	}

	/**
	 * Stores the given set as it is, not a copy.
	 */
	public void setValues(final Set<ValidValue> _values) {
		values = _values;
	}

	public Boolean getUserAttribute() {
		return userAttribute;
	}

	public void setUserAttribute(final Boolean _isUserAttribute) {
		userAttribute = _isUserAttribute;
	}

	public String getCode() {
		return code;
	}

	public void setCode(final String _code) {
		code = _code;
	}

	public String getExternalRef() {
		return externalRef;
	}

	public void setExternalRef(final String _externalRef) {
		externalRef = _externalRef;
	}

	@Override
	public String toString() {
		// Null fields are omitted, and values go through ids(...) rather than being printed whole,
		// so no ValidValue's own toString runs.
		return MoreObjects.toStringHelper(this).omitNullValues()
				.add("super", super.toString())
				.add("code", code)
				.add("description", description)
				.add("parameterType", parameterType)
				.add("mandatory", mandatory)
				.add("minValue", minValue)
				.add("maxValue", maxValue)
				.add("regularExpression", regularExpression)
				.add("values", ids(values))
				.add("userAttribute", userAttribute)
				.add("externalRef", externalRef)
				.toString();
	}
}
