/*
 * Returns the list of valid values stored under an id.
 */
package org.syravel.commons.base.manager.api;

import java.util.List;

import org.syravel.commons.base.ref.manager.api.obj.IValidValue;

public interface IValidValueManager {

	List<IValidValue> getValidValues( Long id );

}
