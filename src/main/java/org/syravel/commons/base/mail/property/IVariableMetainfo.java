/*
 * Describes a property variable by key name, parameter and description.
 */
package org.syravel.commons.base.mail.property;

public interface IVariableMetainfo {

	String getDescription();

	String getParameter();

	String name();

}
