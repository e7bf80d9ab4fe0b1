/*
 * Servlet filter that, around each request, moves a user context from a holder bean into
 * UserContextManager and writes changes back afterwards. Before the chain runs, a stored context
 * is dropped when its user no longer exists, refreshed through the authorization manager when it
 * reports itself invalid, or else used as is. After the chain, the finally block copies the
 * context the request left into the holder and clears the manager's context.
 */
package org.syravel.commons.flexess.web.filter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.syravel.flexess.client.IAuthorizationManager;
import org.syravel.flexess.client.IUserManager;
import org.syravel.flexess.client.context.IUserContext;
import org.syravel.flexess.client.context.UserContextManager;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.web.filter.GenericFilterBean;

/**
 * Servlet filter that initializes context and keeps it in {@link UserContextHolder} between requests
 */
public class UserContextFilter extends GenericFilterBean {

	private UserContextHolder userContextHolder;
	private IAuthorizationManager authorizationManager;
	private IUserManager userManager;

	@Override
	public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
		IUserContext ctx = null;
		try {
			ctx = userContextHolder.getUserContext();
			if (ctx != null) {
				// A context whose user id no longer resolves is discarded and no context is set,
				// so the request runs without one.
				if (userManager.getUser(ctx.getUserId()) == null) {
					userContextHolder.setUserContext(null);
				} else if (!ctx.isValid()) {
					// An invalid context is refreshed, stored again and set for this request.
					ctx = authorizationManager.updateUserContext(ctx);
					userContextHolder.setUserContext(ctx);
					UserContextManager.setContext(ctx);
				} else {
					UserContextManager.setContext(ctx);
				}
			}
			chain.doFilter(request, response);
		} finally {
			// Runs even when the chain throws; a null context here means the request ended with no
			// user, so the holder is emptied.
			final IUserContext context = UserContextManager.getContext();
			if (context == null) {
				userContextHolder.setUserContext(null);
			} else if (ctx == null || !context.getUserId().equals(ctx.getUserId())) {
				userContextHolder.setUserContext(context);
			}
			UserContextManager.clearContext();
		}
	}

	/**
	 * @param userContextHolder
	 *            the userContextHolder to set
	 */
	@Required
	public void setUserContextHolder(final UserContextHolder userContextHolder) {
		this.userContextHolder = userContextHolder;
	}

	/**
	 * @param authorizationManager
	 *            the authorizationManager to set
	 */
	@Required
	public void setAuthorizationManager(final IAuthorizationManager authorizationManager) {
		this.authorizationManager = authorizationManager;
	}

	/**
	 * @param userManager
	 *            the userManager to set
	 */
	@Required
	public void setUserManager(final IUserManager userManager) {
		this.userManager = userManager;
	}
}
