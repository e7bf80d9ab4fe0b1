/*
 * Converts system events in both directions between the ISystemEvent DTO view and the SystemEvent
 * entity. Only the code and the localized names are carried, so ids are not copied in either
 * direction. makeImpl builds one LocalizedText holding a Translation for each DTO name, and make
 * rebuilds a SystemEventDto whose names come from those translations. Null input gives null output
 * in both directions.
 */
package org.syravel.commons.base.manager.impl.dto.ref.transform;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import org.syravel.commons.base.domain.ref.SystemEvent;
import org.syravel.commons.base.localization.domain.LocalizedText;
import org.syravel.commons.base.localization.domain.Translation;
import org.syravel.commons.base.localization.manager.impl.dto.LocalizedTextDto;
import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.api.obj.ISystemEvent;
import org.syravel.commons.base.manager.impl.dto.ref.SystemEventDto;
import org.syravel.commons.base.manager.impl.transform.AbstractTransformer;

/**
 * Преобразователь События системы
 */
public class SystemEventTransformer extends AbstractTransformer<ISystemEvent, SystemEvent>
        implements ITransformer<ISystemEvent, SystemEvent> {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.base.manager.api.ITransformer#makeImpl
	 */
	@Override
	public SystemEvent makeImpl(final ISystemEvent p) {
		if (p == null) {
			return null;
		}
		final SystemEvent event = new SystemEvent();
		event.setCode(p.getCode());
		// Always created, so an event without names still gets an empty LocalizedText rather than
		// null.
		final LocalizedText lt = new LocalizedText();
		final Collection<ILocalizedText> localizations = p.getNames();
		for (final ILocalizedText localization : localizations) {
			final Translation translation = new Translation();
			translation.setTextIdentifier(lt);
			// Only the language part of the locale is stored, so a name given in en_US comes back
			// from make as plain "en".
			translation.setLanguageCode(localization.getLocale().getLanguage());
			translation.setValue(localization.getValue());
			lt.addToTranslations(translation);
		}
		event.setName(lt);
		return event;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.base.manager.api.ITransformer#make
	 */
	@Override
	public ISystemEvent make(final SystemEvent p) {
		if (p == null) {
			return null;
		}
		final SystemEventDto event = new SystemEventDto();
		event.setCode(p.getCode());
		final LocalizedText lt = p.getName();
		// An event loaded without a name yields a DTO with no names instead of failing.
		if (lt != null) {
			final Set<Translation> translations = lt.getTranslations();
			for (final Translation translation : translations) {
				final LocalizedTextDto localization = new LocalizedTextDto();
				localization.setValue(translation.getValue());
				localization.setLocale(new Locale(translation.getLanguageCode()));
				event.putName(localization);
			}
		}
		return event;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.base.manager.api.ITransformer#getImpl()
	 */
	@Override
	public SystemEvent getImpl() {
		// Fresh empty entity on each call.
		return new SystemEvent();
	}
}
