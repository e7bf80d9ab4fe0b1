/*
 * Sets HTTP caching headers for GWT and static resources by looking for markers anywhere in the
 * request URI, then always hands the request down the chain. The checks run in a fixed order and
 * the first match wins: no-cache resources and .gwt calls are told to expire at once, resources
 * marked as cacheable get ten years, and stylesheets get one week with revalidation. URIs that
 * match none of these pass through with their headers unchanged.
 */
package org.syravel.commons.gwt.web;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebFilter({ "*.gwt", "*.html", "*.js", "*.css", "*.wav" })
public class GwtExpiresFilter implements Filter {

	private static final String NOCACHE = ".nocache.";
	private static final String CACHE = ".cache.";
	private static final String GWT = ".gwt";
	private static final String CSS = ".css";

	@Override
	public void destroy() {
		// Nothing
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain) throws IOException, ServletException {

		// The cast assumes an HTTP request; any other request type fails with ClassCastException.
		final HttpServletRequest httpRequest = (HttpServletRequest) request;
		final String requestURI = httpRequest.getRequestURI();
		final long currentTimeMillis = System.currentTimeMillis();

		/* We make sure, the user gets the latest version by setting the Cache-Control headers; we use the no-cache mechanism */
		if (requestURI.contains(NOCACHE) || requestURI.contains(GWT)) {

			final HttpServletResponse httpResponse = (HttpServletResponse) response;
			// 86,400,000 ms is one day.
			httpResponse.setDateHeader("Expires", (currentTimeMillis - 86400000L)); // set expiry in the past in order to force immediate expiration
			httpResponse.setHeader("Cache-Control", "private, no-cache, no-store, must-revalidate, max-age=0"); // HTTP 1.1
			httpResponse.setHeader("Pragma", "no-cache"); // HTTP 1.0
			httpResponse.setHeader("X-STAS", "true");
		} else if (requestURI.contains(CACHE)) { /*for all the files explicitly to be cached by GWT */

			final HttpServletResponse httpResponse = (HttpServletResponse) response;
			// 315,360,000 seconds, within int range; the product with 1000 is done in long
			// arithmetic because secondsToExpire is a long.
			final long secondsToExpire = 10 * 365 * 24 * 60 * 60; // 10 years
			httpResponse.setHeader("Cache-Control", "public, max-age=" + secondsToExpire);
			httpResponse.setDateHeader("Expires", (currentTimeMillis + (secondsToExpire * 1000)));
			httpResponse.setHeader("X-STAS", "true");
		} else if (requestURI.contains(CSS)) {

			final HttpServletResponse httpResponse = (HttpServletResponse) response;
			// 604,800 seconds.
			final long secondsToExpire = 7 * 24 * 60 * 60; // 1 week
			httpResponse.setHeader("Cache-Control", "public, must-revalidate, max-age=" + secondsToExpire);
			httpResponse.setDateHeader("Expires", (currentTimeMillis + (secondsToExpire * 1000)));
			httpResponse.setHeader("X-STAS", "true");

		}

		// Runs on every path, after the headers are set, so they are already on the response
		// before later filters or the servlet write the body.
		filterChain.doFilter(request, response);
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		// Nothing
	}

}
