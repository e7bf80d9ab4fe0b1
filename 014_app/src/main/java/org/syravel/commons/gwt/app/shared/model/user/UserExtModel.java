package org.syravel.commons.gwt.app.shared.model.user;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.syravel.commons.gwt.flexess.shared.model.RoleModel;

/**
 * User model that also carries the user's roles.
 */
public class UserExtModel extends UserModel {

    private static final long serialVersionUID = 659211083329150672L;

    private List<RoleModel> roles;

    public UserExtModel() {
        super();
        // Starts with an immutable empty list, so callers must replace the list through the setter
        // rather than add to it.
        setRoles(ImmutableList.of());
    }

    public List<RoleModel> getRoles() {
        return roles;
    }

    public void setRoles(final List<RoleModel> roles) {
        this.roles = roles;
    }

	@Override
    public String toString() {
		final StringBuilder builder = new StringBuilder();
		// The label says getUserNamev, and the getProvider entry prints the user profile.
		builder.append("UserExtModel [roles=").append(roles).append(", getLoginButtonLabel()=").append(getLoginButtonLabel()).append(", getUserNamev()=").append(getUserName()).append(", getEmail()=").append(getEmail()).append(", getProvider()=").append(getUserProfile()).append(", getId()=").append(getId()).append("]");
		return builder.toString();
    }
}
