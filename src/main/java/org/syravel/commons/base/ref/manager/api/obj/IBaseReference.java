/*
 * Domain object with an id and localized names, with one name picked per locale.
 */
package org.syravel.commons.base.ref.manager.api.obj;

import java.util.Collection;
import java.util.Locale;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.api.obj.IDomain;

public interface IBaseReference extends IDomain {

	Collection<ILocalizedText> getNames();

	String getName(Locale locale);
}
