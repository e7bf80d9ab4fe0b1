package org.syravel.commons.flexess.service;

import org.syravel.flexess.umi.api.IResetAuthenticationData;

@SuppressWarnings("all")
public final class EmailResetAuthenticationData implements IResetAuthenticationData {
  private final String email;
  
  public EmailResetAuthenticationData(final String email) {
    super();
    this.email = email;
  }
  
  public String getEmail() {
    return this.email;
  }
}
