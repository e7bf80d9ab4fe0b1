package org.syravel.commons.gwt.server.service;

/**
 * Hand-written mapping between a shared (GWT) model G and a domain object D.
 */
public abstract class AbstractAdapter<G, D> {

	/**
	 * Both directions are abstract; each subclass decides how null is handled.
	 */
	public abstract G toGwt(D object);

	public abstract D toDomain(G model);

}
