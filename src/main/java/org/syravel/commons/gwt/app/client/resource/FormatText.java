package org.syravel.commons.gwt.app.client.resource;

import com.google.gwt.i18n.client.Messages;

import javax.annotation.Nonnull;

/**
 * Formatted messages; the single method repeats the same key as ComplexText, so both must change
 * together.
 */
public interface FormatText extends Messages {

    /**
     * @param record string value of the record that can't be removed.
     * @return the message
     */
    @Nonnull
    @DefaultMessage("_cantRemoveRecord_{0}_")
    String cantRemoveRecord(String record);
}
