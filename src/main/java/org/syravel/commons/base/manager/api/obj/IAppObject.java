package org.syravel.commons.base.manager.api.obj;

import java.io.Serializable;

/**
 * Common marker interface for all objects in the application. For example, all
 * of used DTOs and JPA entities.
 */
public interface IAppObject extends Serializable {

}
