package org.syravel.commons.gwt.server.service;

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

}
