/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

/**
 * What a user presents to log in: a name and a method-specific object (e.g. a password).
 */
public interface IAuthenticationData {

	String getUserName();

	<A> A getAuthenticateObject();
}
