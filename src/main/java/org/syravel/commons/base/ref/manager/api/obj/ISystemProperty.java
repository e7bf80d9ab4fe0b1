/*
 * System property with an id and a name, read as one value or as a list.
 */
package org.syravel.commons.base.ref.manager.api.obj;

import java.util.List;

import org.syravel.commons.base.manager.api.obj.IDomain;

public interface ISystemProperty extends IDomain {

	String getName();

	String getValue();

	List<String> getValues();

}
