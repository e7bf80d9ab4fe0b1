package org.syravel.commons.gwt.server.service;

import java.util.List;

import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.springframework.beans.factory.annotation.Required;

/**
 * Base service that works through a domain adapter.
 */
public abstract class AbstractDomainServiceImpl extends AbstractServiceImpl {

	/** The domain adapter. */
	protected DomainAdapter adapter;

	/**
	 * Sets the domain adapter.
	 *
	 * @param adapter
	 *            the new domain adapter
	 */
	@Required
	public void setAdapter(final DomainAdapter adapter) {
		// Spring's @Required makes the container reject a bean definition that never sets this, so
		// subclasses can rely on adapter once wiring completes.
		this.adapter = adapter;
	}

	/**
	 * One page that holds all the models.
	 */
	protected static <M> PageLoadResultBean<M> toPage(final List<M> models) {
		final PageLoadResultBean<M> result = new PageLoadResultBean<>();
		result.setItems(models);
		result.setTotal(models.size());
		return result;
	}

}
