/*
 * Contract for saving, removing and finding business types by id or by name, and for listing all
 * of them or the user business types; both lists are non-null.
 */
package org.syravel.commons.base.manager.api;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;

public interface IBusinessTypeManager {

	IBusinessType saveBusinessType( IBusinessType type );

	void removeBusinessType( Long businessTypeId );

	@Nonnull
	List<IBusinessType> getBusinessTypes();

	@Nonnull
	List<IBusinessType> getUserBusinessTypes();

	IBusinessType getBusinessType( Long id );

	IBusinessType getBusinessType( String businessTypeName );
}
