/*
 * Declares fixed UI labels as GWT Constants. Each method returns one string, which a locale
 * properties file supplies under the method's name, falling back to the DefaultStringValue
 * otherwise. Unlike Messages, these take no arguments, so every text is returned as is. AppRs
 * exposes one generated instance as MSG.
 */
package org.syravel.commons.gwt.app.client.resource;

import com.google.gwt.i18n.client.Constants;

import javax.annotation.Nonnull;

/**
 * Typical UI string resources.
 *
 *
 */
public interface SimpleText extends Constants {
    /**
     * Every entry from here through loading shares the default "__", so a locale without its own
     * entries shows the same text for all of them. Renaming any method also changes the key looked
     * up in the properties files.
     */
    @DefaultStringValue("__")
    String language();

    @DefaultStringValue("__")
    String none();

    @DefaultStringValue("__")
    String cancelButton();

    @DefaultStringValue("__")
    String pleaseWait();

    @DefaultStringValue("__")
    String revertChanges();

    @DefaultStringValue("__")
    String revertToOriginal();

    @DefaultStringValue("__")
    String addButton();

    @DefaultStringValue("__")
    String removeButton();

    @DefaultStringValue("__")
    String submitButton();

    @DefaultStringValue("__")
    String resetButton();

    @DefaultStringValue("__")
    String editDialog();

    @DefaultStringValue("__")
    String aboutDialog();

    @DefaultStringValue("__")
    String module();

    @DefaultStringValue("__")
    String version();

    @DefaultStringValue("__")
    String buildAt();

    @DefaultStringValue("__")
    String buildOn();

    @DefaultStringValue("__")
    String buildNumber();

    @DefaultStringValue("__")
    String resetPassword();

    @DefaultStringValue("__")
    String register();

    @DefaultStringValue("__")
    String notEnrolled();

    /**
     * badCredentials and notAuthorized are separate keys with the same default, so they only read
     * differently once a translation supplies both.
     */
    @DefaultStringValue("__")
    String badCredentials();

    @DefaultStringValue("__")
    String notAuthorized();

    @DefaultStringValue("__")
    String reset();

    @DefaultStringValue("__")
    String loginAction();

    @DefaultStringValue("__")
    String loginDialog();

    @DefaultStringValue("__")
    String registerDialog();

    @DefaultStringValue("__")
    String existingUser();

    @DefaultStringValue("__")
    String registerAction();

    @DefaultStringValue("__")
    String registrationNotPossible();

    @DefaultStringValue("__")
    String userExists();

    @DefaultStringValue("__")
    String createNewDialog();

    @DefaultStringValue("__")
    String nameField();

    @DefaultStringValue("__")
    String resetNotPossible();

    @DefaultStringValue("__")
    String emailNotFound();

    @DefaultStringValue("__")
    String resetAction();

    @DefaultStringValue("__")
    String resetDialog();

    /**
     * Texts that embed a value, such as the record in a delete confirmation, are declared in
     * ComplexText instead, because Constants take no arguments.
     */
    @DefaultStringValue("__")
    String error();

    @DefaultStringValue("__")
    String alert();

    @DefaultStringValue("__")
    String deleteRecord();

    @DefaultStringValue("__")
    String deleteRecords();

    @DefaultStringValue("__")
    String loading();

    /**
     * From close onwards, the default mostly repeats the method name between underscores, so an
     * untranslated key shows its own name, for example _close_.
     */
    @DefaultStringValue("_close_")
    String close();

    @DefaultStringValue("_userSettings_")
    String userSettings();

    @DefaultStringValue("_removeUser_")
    String removeUser();

    @DefaultStringValue("_removeUserConfirmation_")
    String removeUserConfirmation();

    @DefaultStringValue("_presentation_")
    String presentation();

    @DefaultStringValue("_profile_")
    String profile();

    @DefaultStringValue("_userAccount_")
    String userAccount();

    @DefaultStringValue("_userName_")
    String userName();

    @DefaultStringValue("_userEmail_")
    String userEmail();

    @DefaultStringValue("_userPassword_")
    String userPassword();

    @DefaultStringValue("_confirmPassword_")
    String confirmPassword();

    @DefaultStringValue("_currentPassword_")
    String currentPassword();

    /**
     * yes and no default to _yes_ and _no_, not to plain words.
     */
    @DefaultStringValue("_yes_")
    String yes();

    @DefaultStringValue("_no_")
    String no();

    @DefaultStringValue("_newPassword_")
    String newPassword();

    @DefaultStringValue("_good_")
    String good();

    @DefaultStringValue("_passwordMatch_")
    String passwordMatch();

    @DefaultStringValue("_passwordDoNotMatch_")
    String passwordDoNotMatch();

    @DefaultStringValue("_passwordChanged_")
    String passwordChanged();

    @DefaultStringValue("_updatingProfile_")
    String updatingProfile();

    @DefaultStringValue("_profileUpdated_")
    String profileUpdated();

    @DefaultStringValue("_attrMaxValueError_")
    String attrMaxValueError();

    @DefaultStringValue("_attrMinValueError_")
    String attrMinValueError();

    @DefaultStringValue("_attrMandatoryError_")
    String attrMandatoryError();

    @DefaultStringValue("_attrUnsupportedValueError_")
    String attrUnsupportedValueError();

    @DefaultStringValue("_attrMatchedError_")
    String attrMatchedError();

    /**
     * This default is the same text as the one for attrUnknownError below, so without a
     * translation the two errors read alike.
     */
    @DefaultStringValue("_attrUnknownError_")
    String attrWrongRegularError();

    @DefaultStringValue("_attrUnknownError_")
    String attrUnknownError();

    @DefaultStringValue("_newValueSaved_")
    String newValueSaved();

    @DefaultStringValue("_socialNetwork_")
    String socialNetwork();

    @DefaultStringValue("_aboutLink_")
    String aboutLink();

    @DefaultStringValue("_signinLink_")
    String signinLink();

    @DefaultStringValue("_loginLink_")
    String loginLink();

    @DefaultStringValue("_logoutLink_")
    String logoutLink();

    /**
     * The last two entries carry readable text as defaults and are marked Nonnull.
     */
    @Nonnull
    @DefaultStringValue("You should sign in first.")
    String shouldLogin();

    @Nonnull
    @DefaultStringValue("unbekannt")
    String unknown();

}
