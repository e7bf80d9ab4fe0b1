/*
 * User model extended with a list of roles, which toString prints after the parent's own string.
 */
package org.syravel.commons.gwt.app.shared.model.user;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.flexess.shared.model.RoleModel;

public class UserExtModel extends UserModel {

    private static final long serialVersionUID = 659211083329150672L;

    @Nonnull
    private List<RoleModel> roles = ImmutableList.of();

    @Nonnull
    public List<RoleModel> getRoles() {
        return roles;
    }

    public void setRoles(@Nonnull List<RoleModel> roles) {
        this.roles = roles;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).omitNullValues().add("super", super.toString()).add("roles", roles).toString();
    }

}
