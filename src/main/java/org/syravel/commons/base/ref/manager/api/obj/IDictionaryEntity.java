/*
 * Serializable dictionary entry keyed by code, with localized names. Unlike IBaseReference, it has
 * no id.
 */
package org.syravel.commons.base.ref.manager.api.obj;

import java.util.Collection;
import java.util.Locale;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.api.obj.IAppObject;

public interface IDictionaryEntity extends IAppObject {

	String getCode();

	Collection<ILocalizedText> getNames();

	String getName(Locale locale);

}
