/*
 * Base transformer whose wider overloads fall back to the single-argument make and makeImpl, so
 * subclasses only write those two conversions.
 */
package org.syravel.commons.base.manager.impl.transform;

import org.syravel.commons.base.domain.AppObject;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.api.obj.IAppObject;

public abstract class AbstractTransformer<I extends IAppObject, R extends AppObject> implements ITransformer<I, R> {

	@Override
	public I make(final R impl, final Object... params) {
		return make(impl);
	}

	@Override
	public R makeImpl(final I iface, final Object[] params) {
		return makeImpl(iface);
	}

	/**
	 * Returns the given entity unchanged; nothing from iface is copied onto it.
	 */
	@Override
	public R makeImpl(final I iface, final R impl) {
		return impl;
	}

}
