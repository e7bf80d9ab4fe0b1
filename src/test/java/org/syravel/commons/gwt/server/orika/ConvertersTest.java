/*
 * Checks, through the mapper of the shared admin context, that the GWT date-time model converts to
 * ZonedDateTime and LocalDateTime without losing its milliseconds. It also checks that
 * L18nProperty forgets a locale's text once that text is set to null, so a lookup falls back to
 * the default text.
 */
package org.syravel.commons.gwt.server.orika;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;

import ma.glasnost.orika.MapperFacade;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.gwt.shared.model.localization.L18nProperty;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gwt.shared.model.localization.LocaleTool;
import org.syravel.commons.gwt.shared.model.time.GwtDateTimeModel;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateModel;
import org.syravel.commons.gwt.shared.model.time.GwtLocalTimeModel;

/**
 * What the models' mapping rests on: the date-time converters of the context's mapper and the localized texts.
 */
public class ConvertersTest extends AdminTest {

	@Autowired
	private MapperFacade mapper;

	@Test
	public void keepsTheMillisecondsOfADateTime() {
		// 12:30:15 and 500 milliseconds must come out as 500,000,000 nanoseconds for both target
		// types.
		final GwtDateTimeModel model = new GwtDateTimeModel(new GwtLocalDateModel(31, 1, 2020), new GwtLocalTimeModel(12, 30, 15, 500), 3600);
		assertEquals(500_000_000, mapper.map(model, ZonedDateTime.class).getNano());
		assertEquals(500_000_000, mapper.map(model, LocalDateTime.class).getNano());
	}

	@Test
	public void aTextSetToNullIsGone() {
		final L18nProperty name = new L18nProperty();
		final LocaleModel de = LocaleTool.createLocaleModel("de", true);
		name.set(LocaleModel.DEFAULT, "Colour");
		name.set(de, "Farbe");
		name.set(de, null);
		// Writing the values back through setValues must not revive the removed German entry: one
		// value remains and get(de) returns the default text.
		name.setValues(name.getValues());
		assertEquals(1, name.getValues().size());
		assertEquals("Colour", name.get(de));
	}
}
