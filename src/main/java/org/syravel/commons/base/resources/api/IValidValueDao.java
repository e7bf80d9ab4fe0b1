/*
 * Declares data access for ValidValue entities keyed by Long, with a listing filtered by a type
 * id.
 */
package org.syravel.commons.base.resources.api;

import java.util.List;

import org.syravel.commons.base.domain.ref.ValidValue;

public interface IValidValueDao extends GenericDao<ValidValue, Long> {

	public List<ValidValue> getValidValues(Long idType);
}
