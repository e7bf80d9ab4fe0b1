package org.syravel.commons.gwt.web;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sets expires headers on HTTP Responses for HTTP Requests with URIs matching
 * patterns:
 *
 * <pre>
 * "*.nocache.*" - setting headers for immediate expiration
 * "*.gwt" - setting headers for immediate expiration
 * "*.cache.*" - setting headers for ten-year expiration
 * "*.css" - setting headers for week expiration
 * </pre>
 *
 * <p>
 * The filter sets the far future Expires header for resources with a .cache.
 * file extension pattern.
 * <p>
 * The filter sets the immediately expire disposition for HTTP requests with
 * URIs that match the *.gwt and *.nocache.* patterns.
 */
@WebFilter({ "*.gwt", "*.html", "*.js", "*.css" })
public class GwtExpiresFilter implements Filter {

	private static final String NOCACHE = ".nocache.";
	private static final String CACHE = ".cache.";
	private static final String GWT = ".gwt";
	private static final String CSS = ".css";

	@Override
	public void destroy() {
		// Do nothing
	}

	@Override
	public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
		// requests with URI's matching ".nocache." or ".gwt" have immediate
		// expiration disposition
		final String requestURI = ((HttpServletRequest) request).getRequestURI();

		// Checked before ".cache." so a URI containing both markers gets the immediate-expiry
		// headers, and ".gwt" also matches any URI with ".gwt" anywhere in it, not only as an
		// extension.
		if (requestURI.contains(NOCACHE) || requestURI.contains(GWT)) {
			final Date now = new Date();

			final HttpServletResponse httpResponse = (HttpServletResponse) response;
			// Negative offset puts Expires one day in the past, so caches treat the response as
			// already stale.
			final long millisToExpire = TimeUnit.DAYS.toMillis(-1);

			httpResponse.setDateHeader("Expires", now.getTime() + millisToExpire);
			httpResponse.setHeader("Cache-Control", "no-cache,no-store,must-revalidate");
			httpResponse.setHeader("Pragma", "no-cache");
			httpResponse.setHeader("X-STAS", "true");
		} else if (requestURI.contains(CACHE)) {
			// requests with URI's matching ".cache." have ten-year expiration
			// disposition
			final Date now = new Date();

			final HttpServletResponse httpResponse = (HttpServletResponse) response;

			// 3650 days, leap days ignored; that is 315,360,000 seconds, well inside int range for
			// max-age.
			final long secondsToExpire = TimeUnit.DAYS.toSeconds(365 * 10);
			final long millisToExpire = TimeUnit.SECONDS.toMillis(secondsToExpire);

			httpResponse.setHeader("Cache-Control", "public,max-age=" + secondsToExpire);
			httpResponse.setDateHeader("Expires", now.getTime() + millisToExpire);
			httpResponse.setHeader("X-STAS", "true");
		} else if (requestURI.contains(CSS)) {
			Date now = new Date();

			final HttpServletResponse httpResponse = (HttpServletResponse) response;

			// One week is 604,800 seconds; must-revalidate forces a check with the server once
			// that age is reached.
			final long secondsToExpire = TimeUnit.DAYS.toSeconds(7);
			final long millisToExpire = TimeUnit.SECONDS.toMillis(secondsToExpire);

			httpResponse.setHeader("Cache-Control", "public,must-revalidate,max-age=" + secondsToExpire);
			httpResponse.setDateHeader("Expires", now.getTime() + millisToExpire);
			httpResponse.setHeader("X-STAS", "true");
		}

		// Headers are set before the chain runs so they are in place before the downstream servlet
		// can commit the response.
		chain.doFilter(request, response);
	}

	@Override
	public void init(final FilterConfig filterConfig) throws ServletException {
		// Do nothing
	}
}
