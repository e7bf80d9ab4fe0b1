package org.syravel.commons.gwt.flexess.shared.service.flexess;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonTypeIdResolver;

import javax.annotation.Nullable;

import org.syravel.commons.gwt.flexess.service.flexess.AuthDataTypeIdResolver;

/**
 * Credentials sent to authenticate. In JSON the concrete class travels as its simple name in the
 * "@type" property; the implementations are listed for {@link java.util.ServiceLoader} and need a
 * public no-argument constructor.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonTypeIdResolver(AuthDataTypeIdResolver.class)
public abstract class GwtAuthenticationData implements IGwtAuthenticationData<Object> {

	/**
	 * Each implementation supplies the login name sent with the credentials.
	 */
	@Override
	public abstract String getUserName();

	/**
	 * Implementations may narrow the return type; the password form returns String.
	 */
	@Override
	@Nullable
	public abstract Object getAuthenticateObject();

}
