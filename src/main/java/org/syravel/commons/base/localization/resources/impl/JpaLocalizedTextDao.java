/*
 * Stores LocalizedText entities with Long keys through the inherited generic JPA operations, and
 * removes them with a direct call on the inherited entity manager.
 */
package org.syravel.commons.base.localization.resources.impl;

import org.syravel.commons.base.localization.domain.LocalizedText;
import org.syravel.commons.base.localization.resources.api.ILocalizedTextDao;
import org.syravel.commons.base.resources.impl.JpaGenericDao;

public class JpaLocalizedTextDao extends JpaGenericDao<LocalizedText, Long> implements ILocalizedTextDao {

	public JpaLocalizedTextDao() {
		super(LocalizedText.class);
	}

	@Override
	public void remove(LocalizedText lt) {
		// The instance must be managed; em.remove throws IllegalArgumentException for a detached
		// entity.
		em.remove(lt);
	}

}
