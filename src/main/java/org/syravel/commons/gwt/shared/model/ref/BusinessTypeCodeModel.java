/*
 * Fixed set of business type codes, each tied to the string code held for it; get maps a code
 * string back to its constant.
 */
package org.syravel.commons.gwt.shared.model.ref;

import java.util.EnumSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public enum BusinessTypeCodeModel {

	// @formatter:off
	ADDR ("ADDR"),
	TEL ("TEL"),
	MOB ("MOB"),
	/**
	 * Its code differs from the constant name, so lookups must go through getCode, not name().
	 */
	SERVICE_PROVIDER_ID ("serviceProviderId"),
	RESERVATION_UNIT_ID ("RESERVATION_UNIT_ID"),

	SALON_ADMINISTRATOR("SALON_ADMINISTRATOR"),
	CITY("CITY"),
	POSTAL_CODE("POSTAL_CODE"),
	LATITUDE("LATITUDE"),
	LONGITUDE("LONGITUDE"),
	CURRENCY("CURRENCY"),
	COUNTRY("COUNTRY"),
	HOUSE_NUMBER("HOUSE_NUMBER"),
	
	TEMPCODE1 ("TEMPCODE1"),
	TEMPCODE2 ("TEMPCODE2"),
	TEMPCODE3 ("TEMPCODE3"),
	TEMPCODE4 ("TEMPCODE4"),
	TEMPCODE5 ("TEMPCODE5");

	// @formatter:on

	@Nonnull
	private final String code;

	private BusinessTypeCodeModel(@Nonnull final String code) {
		this.code = code;
	}

	@Nonnull
	public String getCode() {
		return code;
	}

	@Nullable
	public static BusinessTypeCodeModel get(@Nonnull final String code) {
		// Linear search over all constants, case-sensitive: "serviceProviderId" finds
		// SERVICE_PROVIDER_ID, but "SERVICE_PROVIDER_ID" finds nothing and yields null.
		EnumSet<BusinessTypeCodeModel> all = EnumSet.allOf(BusinessTypeCodeModel.class);
		for (BusinessTypeCodeModel model : all) {
			// A null code throws NullPointerException here.
			if (code.equals(model.getCode())) {
				return model;
			}
		}
		return null;
	}
}
