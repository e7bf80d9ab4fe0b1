package org.syravel.commons.gwt.client.mvc;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;

/**
 * Root of the controllers: an id and the bus.
 */
public abstract class AbstractViewlessController {

	@Nonnull
	private final String id;

	@Nonnull
	protected final Bus bus;

	/**
	 * Id and bus are fixed at construction; subclasses use the bus directly.
	 */
	public AbstractViewlessController(@Nonnull final String id, @Nonnull final Bus bus) {
		this.id = id;
		this.bus = bus;
	}

	@Nonnull
	public String getId() {
		return id;
	}

}
