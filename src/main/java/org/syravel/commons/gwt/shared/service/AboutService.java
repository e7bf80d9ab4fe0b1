package org.syravel.commons.gwt.shared.service;

import java.util.List;

import org.syravel.commons.gwt.shared.model.about.AboutModel;

/**
 * Build information of the deployed modules.
 */
public interface AboutService {

	List<AboutModel> getAll();

}
