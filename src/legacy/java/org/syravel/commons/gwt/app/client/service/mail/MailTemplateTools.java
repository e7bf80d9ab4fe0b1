/*
 * Gives GXT views a paging loader for mail templates by wrapping a CRUD helper built around the
 * injected asynchronous mail template service; with Guice's singleton scope, one helper is shared
 * per injector.
 */
package org.syravel.commons.gwt.app.client.service.mail;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.app.shared.service.mail.MailTemplateServiceAsync;
import org.syravel.commons.gwt.client.service.CrudServiceTools;
import org.syravel.commons.gwt.shared.loader.GxtCrudLoadConfig;

/**
 * Tools for {@link MailTemplateModel}
 */
@Singleton
public class MailTemplateTools {

	/**
	 * Set once in the constructor and never reassigned, so every getLoader call goes through the
	 * same helper.
	 */
	private final CrudServiceTools<MailTemplateModel, MailTemplateServiceAsync> tool;

	@Inject
	public MailTemplateTools(@Nonnull final MailTemplateServiceAsync srv) {
		tool = new CrudServiceTools<>(srv);
	}

	/**
	 * @return the loader
	 */
	public PagingLoader<GxtCrudLoadConfig<MailTemplateModel>, PagingLoadResult<MailTemplateModel>> getLoader() {
		return tool.getLoader();
	}

}
