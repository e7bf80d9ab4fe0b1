/*
 * Maps each constant to the string code of a widely used business type. get does the reverse
 * lookup.
 */
package org.syravel.commons.base.ref.manager.api.obj;

import java.util.EnumSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Enumeration contains codes of widely used business types.
 */
public enum BusinessTypeCode {

	ADDR("ADDR"),
	TEL("TEL"),
	MOB("MOB"),
	/**
	 * This is the only code that differs from its constant name, so get("SERVICE_PROVIDER_ID")
	 * returns null.
	 */
	SERVICE_PROVIDER_ID("serviceProviderId"),
	CITY("CITY"),
	POSTAL_CODE("POSTAL_CODE"),
	LATITUDE("LATITUDE"),
	LONGITUDE("LONGITUDE"),
	CURRENCY("CURRENCY"),
	RESERVATION_UNIT_ID("RESERVATION_UNIT_ID"),
	SALON_ADMINISTRATOR("SALON_ADMINISTRATOR"),
	COUNTRY("COUNTRY"),
	HOUSE_NUMBER("HOUSE_NUMBER");

	@Nonnull
	private final String code;

	BusinessTypeCode(@Nonnull String code) {
		this.code = code;
	}

	@Nonnull
	public String getCode() {
		return code;
	}

	/**
	 * Linear, case-sensitive search over every constant: get("CITY") gives CITY, while get("city")
	 * or an unknown code gives null.
	 */
	@Nullable
	public static BusinessTypeCode get(@Nonnull String code) {
		EnumSet<BusinessTypeCode> all = EnumSet.allOf(BusinessTypeCode.class);
		for (BusinessTypeCode model : all) {
			if (code.equals(model.getCode())) {
				return model;
			}
		}
		return null;
	}
}
