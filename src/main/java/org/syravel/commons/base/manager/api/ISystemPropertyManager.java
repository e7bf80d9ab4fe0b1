/*
 * Contract for system properties: lookup by name or id, a non-null list of all, create, update and
 * remove by name, plus get and set on plain string keys and values.
 */
package org.syravel.commons.base.manager.api;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.base.ref.manager.api.obj.ISystemProperty;

public interface ISystemPropertyManager {

	ISystemProperty getProperty( final String name );

	ISystemProperty getProperty( final Long id );

	@Nonnull
	List<ISystemProperty> getProperties();

	ISystemProperty createProperty( final ISystemProperty property );

	ISystemProperty updateProperty( final ISystemProperty property );

	void removeProperty( final String name );

	String get( String key );

	void set( String key, String value );
}
