package org.syravel.commons.gwt.app.client.resource;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Client bundle used to get access to data resources.
 *
 *
 */
public interface Image extends ClientBundle {
    /**
     * Each method maps to an image file of the same name next to this interface by GWT convention.
     */
    ImageResource logo();

    /**
     * The st prefixed images are status icons for the applying, editing, error, ok and untouched
     * states.
     */
    ImageResource stApplying();
    ImageResource stEditing();
    ImageResource stError();
    ImageResource stOk();
    ImageResource stUntouched();

}
