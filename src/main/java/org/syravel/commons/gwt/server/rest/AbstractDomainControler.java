package org.syravel.commons.gwt.server.rest;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Nonnull;

import one.util.streamex.StreamEx;

import org.syravel.commons.gwt.server.service.DomainAdapter;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * REST controller that maps domain objects to the shared models of type M.
 *
 * @param <M>
 *            the shared model
 */
public abstract class AbstractDomainControler<M> extends BaseSpringController {

	@Autowired
	protected DomainAdapter adapter;

	/**
	 * One page holding all objects, each turned into a model by the mapper.
	 */
	@Nonnull
	protected <D> PageLoadResultBean<M> getAll(@Nonnull final List<D> objects, @Nonnull final Function<D, M> mapper) {
		final PageLoadResultBean<M> result = new PageLoadResultBean<>();
		// Items keep the order of objects; whatever the mapper returns, null included, goes in as
		// is.
		result.setItems(StreamEx.of(objects).map(mapper).toList());
		// Total equals the item count because everything is on one page; an empty list gives total
		// 0.
		result.setTotal(objects.size());
		return result;
	}

}
