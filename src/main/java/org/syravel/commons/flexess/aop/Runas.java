package org.syravel.commons.flexess.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allows to label a method for running as the specified user.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Runas {

	/**
	 * Specifies the name of the user under which this {@link Runas} method
	 * runs.
	 */
	String userName();
}
