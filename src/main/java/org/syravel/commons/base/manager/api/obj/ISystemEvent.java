/*
 * Kind of event in the system, kept as a dictionary entity. The string constants below are event
 * codes, and each equals its own field name.
 */
package org.syravel.commons.base.manager.api.obj;

import javax.annotation.Nonnull;

import org.syravel.commons.base.ref.manager.api.obj.IDictionaryEntity;

/**
 * Special object that defines events occurred in the system.
 */
public interface ISystemEvent extends IDictionaryEntity {

	/**
	 * The constants are marked non-null, so they can go wherever a non-null event code is
	 * required.
	 */
	@Nonnull
	String USER_CREATED = "USER_CREATED";

	@Nonnull
	String PASSWORD_CHANGED = "PASSWORD_CHANGED";

	@Nonnull
	String PASSWORD_RESET = "PASSWORD_RESET";

	@Nonnull
	String ORDER_CREATED = "ORDER_CREATED";

	@Nonnull
	String EVENT_REMINDER = "EVENT_REMINDER";

	@Nonnull
	String ORDER_CANCELLED_USER = "ORDER_CANCELLED_USER";

	@Nonnull
	String ORDER_CANCELLED_PROVIDER = "ORDER_CANCELLED_PROVIDER";

	@Nonnull
	String ORDER_COMPLETED = "ORDER_COMPLETED";

	@Nonnull
	String ORDER_COMPLETED_NO_DATE = "ORDER_COMPLETED_NO_DATE";

}
