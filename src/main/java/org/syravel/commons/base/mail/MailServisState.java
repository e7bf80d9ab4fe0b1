/*
 * The three states a mail service reports through getServiceState.
 */
package org.syravel.commons.base.mail;

public enum MailServisState {
	ready, inactive, notcofigured;
}
