package org.syravel.commons.gwt.client.model.l18n;

import com.google.inject.Inject;

import java.util.List;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.service.LocalizationRestService;
import org.syravel.commons.gwt.client.widget.DynamicList;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

/**
 * The server's languages. The list is empty at first and filled when the server answers.
 */
public class L18nDynamicList extends DynamicList<LocaleModel> {

	@Inject
	public L18nDynamicList(@Nonnull final Bus bus, @Nonnull final LocalizationRestService localizationService) {
		super(bus);
		// The request starts in the constructor, so every instance sends its own. A failure goes
		// to the bus as an ErrorEvent and leaves the list empty.
		REST.withCallback(new AbstractMethodCallback<List<LocaleModel>>(bus) {

			@Override
			public void onSuccess(final Method method, final List<LocaleModel> response) {
				// A null response leaves the list empty.
				if (response != null) {
					update(response);
				}
			}
		}).call(localizationService).getLanguages();
	}

}
