package org.syravel.commons.gwt.flexess.shared.service.flexess;

/**<b>ClientObject</b> interface serve as a flag for classes
 * that can be passed from client to server and back
 */
public interface ClientObject {

}
