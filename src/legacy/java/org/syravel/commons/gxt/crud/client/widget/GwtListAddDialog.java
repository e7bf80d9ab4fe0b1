/*
 * Builds a new domain object from the dialog's fields and sends it to a REST create call. The
 * constructor wires one callback into a service proxy, and createObject passes the subclass-built
 * prototype to that proxy. The answer arrives asynchronously: on success the dialog hides and the
 * component reloads with the created object; on failure the status and button bar are reset and an
 * alert shows the error.
 */
package org.syravel.commons.gxt.crud.client.widget;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.MethodCallback;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.client.widget.Action;
import org.syravel.commons.gwt.client.widget.FieldDescriptor;
import org.syravel.commons.gwt.client.widget.MessageBox;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

public abstract class GwtListAddDialog<M extends IDomainNewModel<?>> extends AbstractAddDialog {

	private static Logger LOGGER = Logger.getLogger(GwtListAddDialog.class.getName());

	private final GwtCrudConfig<M> config;
	private final PageCrudDomainRestService service;
	@Nonnull
	private final MessageBox alert;

	public GwtListAddDialog(final GwtCrudConfig<M> config, final GwtCrudComponent<M> component) {
		super();
		// Must be assigned before the service proxy is built below, since getConfig reads this
		// field.
		this.config = config;
		// Alert box with no action buttons, reused for every failure.
		alert = new MessageBox(new Action[0]);
		final MethodCallback<M> callback = new MethodCallback<M>() {
			@Override
			public void onSuccess(final Method method, final M response) {
				LOGGER.log(Level.FINE, "New object was created");
				hide();

				component.reload(response);
			}

			@Override
			public void onFailure(final Method method, final Throwable exception) {
				getStatus().clearStatus(CrudRs.TXT.error());
				// Enables the button bar so the user can correct the fields and retry.
				getButtonBar().enable();
				LOGGER.log(Level.FINE, CrudRs.FMT.log02(exception.getLocalizedMessage()), exception);
				alert.show(CrudRs.TXT.alert(), CrudRs.TXT.cantCreateObject(exception.getLocalizedMessage()));
			}
		};
		// the service proxy reports every call result to the callback above
		service = (PageCrudDomainRestService) REST.withCallback(callback).call(getConfig().getService());
	}

	@Override
	protected void createObject() {
		final M prototype = createPrototype(getFields());
		service.create(prototype);
	}

	/**
	 * Subclasses turn the dialog's field descriptors, keyed by name, into the model to send.
	 */
	protected abstract M createPrototype(Map<String, FieldDescriptor<?, ?>> fields);

	public GwtCrudConfig<M> getConfig() {
		return config;
	}
}
