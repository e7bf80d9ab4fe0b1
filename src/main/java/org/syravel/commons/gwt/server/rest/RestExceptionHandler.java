package org.syravel.commons.gwt.server.rest;

import java.io.IOException;
import java.security.AccessControlException;

import javax.servlet.http.HttpServletResponse;

import org.syravel.commons.gwt.shared.service.NoUserException;
import org.syravel.commons.gwt.shared.service.NoUserRestException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * The HTTP answer of the controllers' refusals: a call that needs a user and has none is 401, a call the
 * user's roles do not allow is 403.
 */
@ControllerAdvice
public class RestExceptionHandler {

	/**
	 * Both kinds of no-user exception become 401, and the exception message is sent as the error
	 * reason.
	 */
	@ExceptionHandler({ NoUserRestException.class, NoUserException.class })
	public void noUser(final Exception e, final HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
	}

	@ExceptionHandler(AccessControlException.class)
	public void denied(final AccessControlException e, final HttpServletResponse response) throws IOException {
		// sendError commits the response, so nothing can be written to it afterwards.
		response.sendError(HttpServletResponse.SC_FORBIDDEN, e.getMessage());
	}

}
