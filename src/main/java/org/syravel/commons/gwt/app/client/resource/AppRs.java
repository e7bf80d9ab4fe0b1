package org.syravel.commons.gwt.app.client.resource;

import com.google.gwt.core.client.GWT;

/**
 * Client-side application resources.
 *
 */
public class AppRs {

    /**
     * GWT.create builds each resource implementation through deferred binding, and each static
     * final holds one shared instance per type, created when the class first loads.
     */
    public static final Image IMAGE = GWT.create(Image.class);


    public static final SimpleText MSG = GWT.create(SimpleText.class);
    public static final ComplexText TXT = GWT.create(ComplexText.class);
    public static final FormatText FMT = GWT.create(FormatText.class);

}
