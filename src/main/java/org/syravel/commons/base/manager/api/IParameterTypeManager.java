package org.syravel.commons.base.manager.api;

import java.util.List;

import org.syravel.commons.base.ref.manager.api.obj.IParamType;

/**
 * Manager for {@link IParamType} objects.
 */
public interface IParameterTypeManager {

	/**
	 * Create new or update existing parameter type.
	 * 
	 * @param paramType object with which need to create parameter type.
	 * @return Saved {@link IParamType} object.
	 */
	IParamType saveParamType( IParamType paramType );

	/**
	 * Get parameter type by its name.
	 * 
	 * @param paramTypeName a name by which need to find parameter type and return it.
	 * @return {@link IParamType} object found by its name and null otherwise.
	 */
	IParamType getParamType( String paramTypeName );

	/**
	 * Remove parameter type from application.
	 * 
	 * @param paramType {@link IParamType} to remove.
	 * @throws EntityRemovalException if exists dependent entities that not protect from removing. 
	 * (Such as is a general parameter that contains parameter with such {@link IParamType} to remove)
	 */
	void removeParamType( IParamType paramType )
			throws EntityRemovalException;

	/**
	 * Get list of all parameter types that exists in the application.
	 * 
	 * @return List of {@link IParamType} objects.
	 */
	List<IParamType> getParamTypes();

	/**
	 * Create and save default parameter types.
	 */
	void createInitialTypes();

}
