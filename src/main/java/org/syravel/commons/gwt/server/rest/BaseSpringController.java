package org.syravel.commons.gwt.server.rest;

/**
 * Base of the REST controllers that the DispatcherServlet serves under /rest.
 */
public abstract class BaseSpringController {

}
