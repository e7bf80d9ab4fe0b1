package org.syravel.commons.gwt.app.shared.model.user;

import java.util.List;

import javax.annotation.Nullable;

import org.syravel.commons.gwt.shared.model.DomainNewModel;
import org.syravel.commons.gwt.shared.model.ref.AttributeValueModel;

/**
 * The profile of a user: the user and the user's attribute values.
 */
public class UserProfileModel extends DomainNewModel<Long> {

	/**
	 * Kept fixed; changing it breaks reading instances serialized with the old value.
	 */
	private static final long serialVersionUID = 4150335912946386120L;

	private UserModel user;

	private List<AttributeValueModel> userAttributes;

	public UserModel getUser() {
		return user;
	}

	public void setUser(final UserModel user) {
		this.user = user;
	}

	public List<AttributeValueModel> getUserAttributes() {
		return userAttributes;
	}

	public void setUserAttributes(final List<AttributeValueModel> userAttributes) {
		this.userAttributes = userAttributes;
	}

	/**
	 * The first attribute whose business type code equals the given code; null when there is
	 * none or no attributes are set.
	 */
	@Nullable
	public AttributeValueModel getAttribute(final String businessTypeCode) {
		// With no attribute list the result is always null.
		if (userAttributes != null) {
			for (final AttributeValueModel attribute : userAttributes) {
				// The given code must not be null when attributes exist. Attributes with a null
				// code never match.
				if (businessTypeCode.equals(attribute.getBusinessTypeCode())) {
					// With several matching attributes, the earliest in the list wins.
					return attribute;
				}
			}
		}
		return null;
	}

}
