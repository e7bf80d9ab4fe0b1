package org.syravel.commons.base.manager.api;

import org.syravel.commons.base.domain.AppObject;
import org.syravel.commons.base.manager.api.obj.IAppObject;

public interface ITransformer<I extends IAppObject, R extends AppObject> {

	I make( R object );

	I make( R object, Object... params );

	R makeImpl( I object );

	R makeImpl( I object, Object[] params );

	/**
	 * Fills the given result object instead of creating a new one.
	 */
	R makeImpl( I object, R result );

	R getImpl();

}
