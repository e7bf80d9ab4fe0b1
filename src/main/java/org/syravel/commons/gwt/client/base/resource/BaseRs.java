/*
 * Exposes shared text and format resource instances, each created once through GWT deferred
 * binding.
 */
package org.syravel.commons.gwt.client.base.resource;

import com.google.gwt.core.client.GWT;

public class BaseRs {

	public static final ComplexText TXT = GWT.create(ComplexText.class);

	public static final FormatText FMT = GWT.create(FormatText.class);

}
