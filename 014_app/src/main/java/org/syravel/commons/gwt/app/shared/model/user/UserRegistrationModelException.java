package org.syravel.commons.gwt.app.shared.model.user;

import org.syravel.commons.gwt.shared.service.GwtException;

/**
 * Registration failure whose flags tell the caller which field clashed, or that the outcome is
 * unknown.
 */
public class UserRegistrationModelException extends GwtException {

    private static final long serialVersionUID = -6334480763527877L;
    private boolean userNameDuplicate;
    private boolean emailDuplicate;
    /**
     * All three flags default to false and are set independently, so more than one can be true.
     */
    private boolean resultUnknown;

    public UserRegistrationModelException() {
        super();
    }

    public UserRegistrationModelException(final String message) {
        super(message);
    }

    public boolean isUserNameDuplicate() {
        return userNameDuplicate;
    }

    public void setUserNameDuplicate(final boolean userNameDuplicate) {
        this.userNameDuplicate = userNameDuplicate;
    }

    public boolean isEmailDuplicate() {
        return emailDuplicate;
    }

    public void setEmailDuplicate(final boolean emailDuplicate) {
        this.emailDuplicate = emailDuplicate;
    }

    public boolean isResultUnknown() {
        return resultUnknown;
    }

    public void setResultUnknown(final boolean resultUnknown) {
        this.resultUnknown = resultUnknown;
    }

}
