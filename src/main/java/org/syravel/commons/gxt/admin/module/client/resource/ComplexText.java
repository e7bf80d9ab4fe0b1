/*
 * Message interface for the module, reached through AdminModuleRs.TXT; it declares no messages.
 */
package org.syravel.commons.gxt.admin.module.client.resource;

import com.google.gwt.i18n.client.Messages;

public interface ComplexText extends Messages {
}
