/*
 * Stores Translation entities with Long keys through the inherited generic JPA operations, and
 * adds a lookup of Language entities by code.
 */
package org.syravel.commons.base.localization.resources.impl;

import org.syravel.commons.base.localization.domain.Language;
import org.syravel.commons.base.localization.domain.Translation;
import org.syravel.commons.base.localization.resources.api.ITranslationDao;
import org.syravel.commons.base.resources.impl.JpaGenericDao;

public class JpaTranslationDao extends JpaGenericDao<Translation, Long> implements ITranslationDao {

	public JpaTranslationDao() {
		super(Translation.class);
	}

	@Override
	public Language getLanguage(String languageCode) {
		// The code serves as the Language primary key; find returns null when none matches.
		return em.find(Language.class, languageCode);
	}

}
