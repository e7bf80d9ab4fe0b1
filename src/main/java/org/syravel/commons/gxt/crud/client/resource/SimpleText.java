/*
 * Declares localized user interface strings for a GWT client as a Constants interface, whose
 * implementation the GWT i18n library generates at compile time. Each method name is the lookup
 * key in the locale .properties files, and @DefaultStringValue supplies the text returned when no
 * locale file defines that key. Callers just invoke a method, with no shared state or call order.
 * Up to loading() every default is the same "__" placeholder; from close() on each default wraps
 * its own key in underscores, and the last few entries carry real English text.
 */
package org.syravel.commons.gxt.crud.client.resource;

import com.google.gwt.i18n.client.Constants;

import javax.annotation.Nonnull;

/**
 * Interface which provides appropriate Strings instances of the diverse language constants
 * The keys in this interface, should have a corresponding entry in the .properties
 */
public interface SimpleText extends Constants {

  /**
   * Like every entry up to loading(), a missing translation falls back to the shared "__"
   * placeholder, so on screen an untranslated key cannot be told apart from its neighbours.
   */
  @DefaultStringValue("__")
  String language();

  /* Common */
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

  /* About */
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

  /* Login */
  @DefaultStringValue("__")
  String resetPassword();

  @DefaultStringValue("__")
  String register();

  @DefaultStringValue("__")
  String username();

  @DefaultStringValue("__")
  String password();

  @DefaultStringValue("__")
  String notEnrolled();

  /**
   * badCredentials and notAuthorized are separate keys, so a locale can word the two login
   * failures differently.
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

  /* Register */
  @DefaultStringValue("__")
  String registerDialog();

  @DefaultStringValue("__")
  String existingUser();

  @DefaultStringValue("__")
  String emailField();

  @DefaultStringValue("__")
  String registerAction();

  @DefaultStringValue("__")
  String registrationNotPossible();

  @DefaultStringValue("__")
  String userExists();

  @DefaultStringValue("__")
  String createNewDialog();

  /* Reset */
  @DefaultStringValue("__")
  String resetNotPossible();

  @DefaultStringValue("__")
  String emailNotFound();

  @DefaultStringValue("__")
  String resetAction();

  @DefaultStringValue("__")
  String resetDialog();

  /* Confirmation */
  @DefaultStringValue("__")
  String error();

  @DefaultStringValue("__")
  String alert();

  /* Confirmation - Delete */
  @DefaultStringValue("__")
  String deleteRecord();

  @DefaultStringValue("__")
  String deleteRecords();

  @DefaultStringValue("__")
  String loading();
  
  /**
   * From here each default is the key name between underscores. For example, a locale file without
   * close renders "_close_", which points straight at the missing entry.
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
  
  /**
   * Constants returns fixed strings with no argument substitution, so these validation texts
   * cannot embed values such as the exceeded limit. Any such detail has to be added around the
   * returned text.
   */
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
  
  @DefaultStringValue("_attrWrongRegularError_")
  String attrWrongRegularError();

  @DefaultStringValue("_attrUnknownError_")
  String attrUnknownError();
  
  @DefaultStringValue("_newValueSaved_")
  String newValueSaved();
  
  @DefaultStringValue("_socialNetwork_")
  String socialNetwork();
  
  /* Menu */
  @DefaultStringValue("_aboutLink_")
  String aboutLink();
  /**
   * signinLink and loginLink are distinct keys, so each is looked up and translated on its own
   * even if a locale gives them the same wording.
   */
  @DefaultStringValue("_signinLink_")
  String signinLink();
  @DefaultStringValue("_loginLink_")
  String loginLink();
  @DefaultStringValue("_logoutLink_")
  String logoutLink();

  /* User management */
  @DefaultStringValue("You should to login first.")
  String shouldLogin();


  /* Can be edited */
  // TODO place here values that is not need to be localized at this moment
  /* User und BO */
  @DefaultStringValue("Your info was updated")
  @Nonnull String profileWasUpdated();

  @DefaultStringValue("General setting")
  @Nonnull String generalSetting();

  @DefaultStringValue("Id")
  @Nonnull String id();

  /**
   * id and name keep plain English defaults, so these labels stay readable in any locale whose
   * file omits them.
   */
  @DefaultStringValue("Name")
  @Nonnull String name();

}
