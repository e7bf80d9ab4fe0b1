/*
 * Declares data access for Translation entities keyed by Long, plus a lookup that returns a
 * Language from a code string.
 */
package org.syravel.commons.base.localization.resources.api;

import org.syravel.commons.base.localization.domain.Language;
import org.syravel.commons.base.localization.domain.Translation;
import org.syravel.commons.base.resources.api.GenericDao;

public interface ITranslationDao extends GenericDao<Translation, Long> {

    public Language getLanguage(String code);
}
