/*
 * Defines the CRUD event for roles. It carries an operation and, if given, a RoleModel. The static
 * TYPE builds events through create overloads that match the two constructors, and every instance
 * returns that same TYPE from getAssociatedType.
 */
package org.syravel.commons.gxt.admin.module.client.event;

import org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent;
import org.syravel.commons.gwt.flexess.shared.model.RoleModel;

public class RoleCrudEvent extends AbstractCrudEvent<RoleModel> {

    /**
     * One shared type object for all role events. The create overload picks the constructor with
     * or without a role.
     */
    public static CrudType<RoleModel> TYPE = new CrudType<RoleModel>() {

        protected AbstractCrudEvent<RoleModel> create(Operation op) {
            return new RoleCrudEvent(op);
        }

        @Override
        protected AbstractCrudEvent<RoleModel> create(Operation op, RoleModel item) {
            return new RoleCrudEvent(op, item);
        }

    };

    public RoleCrudEvent(Operation operation, RoleModel data) {
        super(operation, data);
    }

    public RoleCrudEvent(Operation operation) {
        super(operation);
    }

    @Override
    public CrudType<RoleModel> getAssociatedType() {
        return TYPE;
    }

}
