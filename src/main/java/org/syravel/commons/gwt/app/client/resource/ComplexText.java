/*
 * Declares translatable GWT messages whose numbered placeholders, such as {0} and {1}, are filled
 * from the method arguments in order. A locale properties file can replace each default text.
 */
package org.syravel.commons.gwt.app.client.resource;

import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeHtml;

import javax.annotation.Nonnull;

/**
 * User complex string resources for translation.
 *
 *
 */
public interface ComplexText extends Messages {
    @DefaultMessage("_cantRemoveRecord_{0}_")
    String cantRemoveRecord(String record);

    @DefaultMessage("_deleteRecordConfirm_{0}_")
    String deleteRecordConfirm(String record);

    @DefaultMessage("_deleteRecordsConfirm_{0}_")
    String deleteRecordsConfirm(String records);

    /**
     * There are two placeholders: object fills {0} and reason fills {1}, so cantUpdateObject("A",
     * "B") gives _cantUpdateObject_A_B_ under the default text.
     */
    @DefaultMessage("_cantUpdateObject_{0}_{1}_")
    String cantUpdateObject(String object, String reason);

    @DefaultMessage("_cantCreateObject_{0}_")
    String cantCreateObject(String object);

    @DefaultMessage("_someErrorChangingPassword_{0}_")
    String someErrorChangingPassword(String error);

    @DefaultMessage("_someErrorSaving_{0}_")
    String someErrorSaving(String error);

    @Nonnull
    @DefaultMessage("Your profile was updated successfully.")
    String profileWasUpdated();

    @Nonnull
    @DefaultMessage("The logout is disable in offline mode")
    String cantLogoutInOfflineMode();

    @Nonnull
    @DefaultMessage("The login is disable in offline mode")
    String cantLoginInOfflineMode();

    @Nonnull
    @DefaultMessage("You are signed up. Your password was sent to your e-mail.")
    String signedUp();

    /**
     * The last three return SafeHtml, so their text can go into HTML widgets without being escaped
     * again.
     */
    @Nonnull
    @DefaultMessage("User name")
    SafeHtml username();

    @Nonnull
    @DefaultMessage("Password")
    SafeHtml password();

    @Nonnull
    @DefaultMessage("Email")
    SafeHtml emailField();

}
