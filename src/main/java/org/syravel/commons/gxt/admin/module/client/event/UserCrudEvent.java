/*
 * Defines the CRUD event for users, carrying an operation and, if given, a UserModel. The static
 * TYPE creates new events through overloads that match the two constructors. Each instance reports
 * that same TYPE as its associated type, so every user event is tied to one shared type object.
 */
package org.syravel.commons.gxt.admin.module.client.event;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent;

public class UserCrudEvent extends AbstractCrudEvent<UserModel> {

    @Nonnull
    public static CrudType<UserModel> TYPE = new CrudType<UserModel>() {

        protected AbstractCrudEvent<UserModel> create(Operation op) {
            return new UserCrudEvent(op);
        }

        @Override
        protected AbstractCrudEvent<UserModel> create(Operation op, UserModel item) {
            return new UserCrudEvent(op, item);
        }

    };

    public UserCrudEvent(Operation operation, UserModel data) {
        super(operation, data);
    }

    public UserCrudEvent(Operation operation) {
        super(operation);
    }

    @Override
    public CrudType<UserModel> getAssociatedType() {
        return TYPE;
    }

}
