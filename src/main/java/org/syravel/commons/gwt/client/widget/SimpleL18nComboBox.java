package org.syravel.commons.gwt.client.widget;

import com.google.gwt.text.shared.AbstractRenderer;
import com.google.gwt.user.client.ui.ValueListBox;
import com.google.inject.Inject;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

/**
 * Locale picker over the application's language list; it follows every update of that list.
 */
public class SimpleL18nComboBox extends ValueListBox<LocaleModel> {

	@Inject
	public SimpleL18nComboBox(@Nonnull final DynamicList<LocaleModel> languages, @Nonnull final Bus bus) {
		super(new AbstractRenderer<LocaleModel>() {

			@Override
			public String render(final LocaleModel locale) {
				// The empty entry stands for "no locale chosen"; a locale without display name
				// shows its GWT name, e.g. "de_AT".
				if (locale == null) {
					return "";
				}
				return locale.getDisplayLanguage() != null ? locale.getDisplayLanguage() : locale.getLocaleName();
			}
		});
		// Takes the values present now; the binding below applies every later update of the list.
		setAcceptableValues(languages.getValues());
		// The binding is not stored; its update pushes each new language list into this box.
		new DynamicListBinding<LocaleModel>(languages, bus) {

			@Override
			public void update(final List<LocaleModel> values) {
				setAcceptableValues(values);
			}
		};
	}

}
