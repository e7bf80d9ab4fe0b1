/*
 * Declares data access for LocalizedText entities keyed by Long, adding removal by entity
 * instance.
 */
package org.syravel.commons.base.localization.resources.api;

import org.syravel.commons.base.localization.domain.LocalizedText;
import org.syravel.commons.base.resources.api.GenericDao;

public interface ILocalizedTextDao extends GenericDao<LocalizedText, Long> {

	public void remove(LocalizedText text);
}
