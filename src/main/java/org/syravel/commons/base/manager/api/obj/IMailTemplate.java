/*
 * Mail template tied to a system event, holding its subject and template text.
 */
package org.syravel.commons.base.manager.api.obj;

public interface IMailTemplate extends IDomain {

	ISystemEvent getSystemEvent();
	
	String getSubject();
	
	String getTemplate();
}
