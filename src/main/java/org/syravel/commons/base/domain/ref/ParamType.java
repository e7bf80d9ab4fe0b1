package org.syravel.commons.base.domain.ref;

import javax.persistence.Entity;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Immutable;

/**
 * Parameter types.
 */
@Entity
@Immutable
@Cache(usage = CacheConcurrencyStrategy.READ_ONLY)
public class ParamType extends DictionaryEntity {
	/**
	 * Represents {@code String} value. {@link org.syravel.commons.base.domain.AttributeValue#getValueStr()}.
	 */
	public static final String STRING = "S";
	/**
	 * Represents {@code Long} value. {@link org.syravel.commons.base.domain.AttributeValue#getValueInt()}.
	 */
	public static final String LONG = "L";
	/**
	 * Represents {@code Time} value.
	 */
	public static final String TIME = "T";
	/**
	 * Represents {@code Date} value.
	 */
	public static final String DATE = "D";
	/**
	 * Represents {@code Boolean} value.
	 */
	public static final String BOOLEAN = "B";
	/**
	 * Represents {@code Decimal} value. {@link org.syravel.commons.base.domain.AttributeValue#getValueDouble()}.
	 */
	public static final String DECIMAL = "F";
	/**
	 * Represents {@code Dictionary} value. {@link org.syravel.commons.base.domain.AttributeValue#getValueInt()}.
	 */
	public static final String DICTIONARY = "C";
}
