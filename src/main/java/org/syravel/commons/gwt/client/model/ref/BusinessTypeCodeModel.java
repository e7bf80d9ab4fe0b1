package org.syravel.commons.gwt.client.model.ref;

import java.util.EnumSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The Class BusinessTypeCodeModel.
 */
public enum BusinessTypeCodeModel {

	/** The address. */
	ADDR("ADDR"), //$NON-NLS-1$

	/** The telephone. */
	TEL("TEL"), //$NON-NLS-1$

	/** The mobile. */
	MOB("MOB"), //$NON-NLS-1$

	/** The service provider id. */
	SERVICE_PROVIDER_ID("serviceProviderId"), //$NON-NLS-1$

	/**
	 * Unlike SERVICE_PROVIDER_ID, this and the following codes equal their constant names.
	 */
	RESERVATION_UNIT_ID("RESERVATION_UNIT_ID"), //$NON-NLS-1$

	SALON_ADMINISTRATOR("SALON_ADMINISTRATOR"), //$NON-NLS-1$

	CITY("CITY"), //$NON-NLS-1$

	POSTAL_CODE("POSTAL_CODE"), //$NON-NLS-1$

	LATITUDE("LATITUDE"), //$NON-NLS-1$

	LONGITUDE("LONGITUDE"), //$NON-NLS-1$

	CURRENCY("CURRENCY"), //$NON-NLS-1$

	COUNTRY("COUNTRY"), //$NON-NLS-1$

	HOUSE_NUMBER("HOUSE_NUMBER"); //$NON-NLS-1$

	/**
	 * Extracts business type by code.
	 *
	 * @param code
	 *            code of business type.
	 * @return business type or null if not exists.
	 */
	@Nullable
	public static BusinessTypeCodeModel get(@Nonnull final String code) {
		// Matches on getCode, not the constant name, so valueOf cannot replace this for
		// "serviceProviderId". Case-sensitive; a null code throws NullPointerException.
		final EnumSet<BusinessTypeCodeModel> all = EnumSet.allOf(BusinessTypeCodeModel.class);
		for (final BusinessTypeCodeModel model : all) {
			if (code.equals(model.getCode())) {
				return model;
			}
		}
		// Unknown codes yield null rather than an exception, so callers must check.
		return null;
	}

	/** The code. */
	@Nonnull
	private final String code;

	/**
	 * Instantiates a new business type code model.
	 *
	 * @param code
	 *            the code
	 */
	private BusinessTypeCodeModel(@Nonnull final String code) {
		this.code = code;
	}

	/**
	 * Gets the code.
	 *
	 * @return the code
	 */
	@Nonnull
	public String getCode() {
		return code;
	}

}
