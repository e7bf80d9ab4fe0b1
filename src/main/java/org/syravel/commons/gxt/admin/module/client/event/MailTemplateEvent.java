/*
 * Defines the CRUD event for mail templates. Each event carries an operation and, if given, the
 * affected template. The shared TYPE object builds new events through its two create overloads,
 * which match the two constructors. getAssociatedType returns that same TYPE from every instance,
 * so all mail template events point back to one type object.
 */
package org.syravel.commons.gxt.admin.module.client.event;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent;

public class MailTemplateEvent extends AbstractCrudEvent<MailTemplateModel> {

    @Nonnull
    public static CrudType<MailTemplateModel> TYPE = new CrudType<MailTemplateModel>() {

        protected AbstractCrudEvent<MailTemplateModel> create(Operation op) {
            return new MailTemplateEvent(op);
        }

        @Override
        protected AbstractCrudEvent<MailTemplateModel> create(Operation op, MailTemplateModel item) {
            return new MailTemplateEvent(op, item);
        }

    };

    public MailTemplateEvent(Operation operation, MailTemplateModel data) {
        super(operation, data);
    }

    public MailTemplateEvent(Operation operation) {
        super(operation);
    }

    @Override
    public CrudType<MailTemplateModel> getAssociatedType() {
        return TYPE;
    }

}
