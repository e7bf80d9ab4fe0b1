/*
 * Unchecked exception that carries a set of attribute validation failures; no constructor fills
 * the set, so it stays null until setWrongAttributes is called.
 */
package org.syravel.commons.gwt.app.shared.model.user;

import java.util.Set;

public class ProfileValidationModelException extends RuntimeException

{
    private static final long serialVersionUID = -6334488250763527877L;

    private Set<WrongAttributeModel> wrongAttributes;

    public Set<WrongAttributeModel> getWrongAttributes() {
        return wrongAttributes;
    }

    public void setWrongAttributes(Set<WrongAttributeModel> wrongAttributes) {
        this.wrongAttributes = wrongAttributes;
    }

}
