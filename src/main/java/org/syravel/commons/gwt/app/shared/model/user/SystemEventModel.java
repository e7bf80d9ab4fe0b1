/*
 * Dictionary entity for system events that adds no state; Jackson ignores the inherited "name"
 * property when reading and writing JSON.
 */
package org.syravel.commons.gwt.app.shared.model.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.syravel.commons.gwt.shared.model.ref.DictionaryEntityModel;

@JsonIgnoreProperties("name")
public class SystemEventModel extends DictionaryEntityModel {

    private static final long serialVersionUID = 2942934161168416476L;

}
