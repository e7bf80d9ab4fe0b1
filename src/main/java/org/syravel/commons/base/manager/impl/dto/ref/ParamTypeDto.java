package org.syravel.commons.base.manager.impl.dto.ref;

import org.syravel.commons.base.ref.manager.api.obj.IParamType;

/**
 * Тип параметра атрибута
 */
public class ParamTypeDto extends DictionaryEntityDto implements IParamType {

}
