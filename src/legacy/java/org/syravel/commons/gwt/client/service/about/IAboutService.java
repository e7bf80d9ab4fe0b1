/*
 * Declares the GWT RPC contract for reading about data, binding the generic read-domain service to
 * LoadConfig requests and AboutModel results, plus two string keys, ID and LOADER.
 */
package org.syravel.commons.gwt.client.service.about;

import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import org.syravel.commons.gwt.client.model.about.AboutModel;
import org.syravel.commons.gwt.client.service.IReadDomainService;
import org.syravel.commons.gwt.shared.loader.LoadConfig;

@RemoteServiceRelativePath("aboutService.gwt")
public interface IAboutService extends IReadDomainService<LoadConfig, AboutModel> {

    /** Domain ID */
    String ID = "AboutService_SERVICE";

    /** Domain loader */
    String LOADER = "AboutService_LOADER";

}
