/*
 * Checked-style service exception for failed user registration that always carries the
 * registration error code and three flags. The flags tell whether the user name or the email was
 * already taken, or whether the outcome is unknown. All three flags start false and are set by the
 * caller after construction.
 */
package org.syravel.commons.gwt.app.shared.model.user;

import org.syravel.commons.gwt.shared.service.GwtException;

public class UserRegistrationModelException extends GwtException {

    private static final long serialVersionUID = -6334480763527877L;

    /**
     * The code is read once from the error-code enum and applied by both constructors, so every
     * instance reports the same code.
     */
    private static final int CODE = GwtException.ErrorCode.USER_REGISTRATION_MODEL_EXCEPTION.getCode();

    private boolean userNameDuplicate;

    private boolean emailDuplicate;

    private boolean resultUnknown;

    public UserRegistrationModelException() {
        super();
        setCode(CODE);
    }
    
    public UserRegistrationModelException(String message) {
        super(message);
        setCode(CODE);
    }

    public boolean isUserNameDuplicate() {
        return userNameDuplicate;
    }

    public void setUserNameDuplicate(boolean userNameDuplicate) {
        this.userNameDuplicate = userNameDuplicate;
    }

    public boolean isEmailDuplicate() {
        return emailDuplicate;
    }

    public void setEmailDuplicate(boolean emailDuplicate) {
        this.emailDuplicate = emailDuplicate;
    }

    public boolean isResultUnknown() {
        return resultUnknown;
    }

    public void setResultUnknown(boolean resultUnknown) {
        this.resultUnknown = resultUnknown;
    }

}
