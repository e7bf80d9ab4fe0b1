/*
 * Converts parameter types in both directions between the IParamType DTO view and the ParamType
 * entity, copying only the code and the localized names. makeImpl turns each ILocalizedText into a
 * Translation keyed by language and tied to one new LocalizedText. make turns each Translation
 * back into a LocalizedTextDto. Both return null for null input, and BusinessTypeTransformer
 * passes that null straight through.
 */
package org.syravel.commons.base.manager.impl.dto.ref.transform;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import org.syravel.commons.base.domain.ref.ParamType;
import org.syravel.commons.base.localization.domain.LocalizedText;
import org.syravel.commons.base.localization.domain.Translation;
import org.syravel.commons.base.localization.manager.impl.dto.LocalizedTextDto;
import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.impl.dto.ref.ParamTypeDto;
import org.syravel.commons.base.manager.impl.transform.AbstractTransformer;
import org.syravel.commons.base.ref.manager.api.obj.IParamType;

/**
 * Преобразователь Типа параметра атрибута
 */
public class ParamTypeTransformer extends AbstractTransformer<IParamType, ParamType> {

    @Override
    public ParamType makeImpl(final IParamType p) {
        if (p == null) {
            return null;
        }
        final ParamType paramType = new ParamType();
        paramType.setCode(p.getCode());
        // A new LocalizedText is always set, even when the DTO has no names, so the entity never
        // receives a null name from this method.
        final LocalizedText lt = new LocalizedText();
        final Collection<ILocalizedText> localizations = p.getNames();
        for (final ILocalizedText localization : localizations) {
            final Translation translation = new Translation();
            // Back-links each translation to its owning text before adding it.
            translation.setTextIdentifier(lt);
            translation.setLanguageCode(localization.getLocale().getLanguage());
            translation.setValue(localization.getValue());
            lt.addToTranslations(translation);
        }
        paramType.setName(lt);
        return paramType;
    }

    @Override
    public IParamType make(final ParamType p) {
        if (p == null) {
            return null;
        }
        final ParamTypeDto paramType = new ParamTypeDto();
        paramType.setCode(p.getCode());
        // A null name is skipped. Otherwise each translation's language code becomes a
        // language-only Locale, e.g. "fr" becomes new Locale("fr").
        final LocalizedText lt = p.getName();
        if (lt != null) {
            final Set<Translation> translations = lt.getTranslations();
            for (final Translation translation : translations) {
                final LocalizedTextDto localization = new LocalizedTextDto();
                localization.setValue(translation.getValue());
                localization.setLocale(new Locale(translation.getLanguageCode()));
                paramType.putName(localization);
            }
        }
        return paramType;
    }

    @Override
    public ParamType getImpl() {
        // Fresh empty entity on each call.
        return new ParamType();
    }

}
