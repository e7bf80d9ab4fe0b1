package org.syravel.commons.base.ref.manager.api.obj;

/**
 * Interface represents base business attribute.
 */
public interface IBaseAttributeValue extends IAttributeValue {

}
