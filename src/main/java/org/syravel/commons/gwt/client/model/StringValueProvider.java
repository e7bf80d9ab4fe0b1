package org.syravel.commons.gwt.client.model;

import javax.annotation.Nonnull;

/**
 * The Class StringValueProvider.
 *
 * @param <S>
 *            the generic type
 */
public abstract class StringValueProvider<S> implements ValueProvider<S, String> {

	/** The path. */
	@Nonnull
	private final String path;

	/**
	 * Instantiates a new string value provider.
	 *
	 * @param path
	 *            the path to value
	 */
	public StringValueProvider(@Nonnull final String path) {
		// The path is kept as given; subclasses supply getValue and share this path through
		// getPath.
		this.path = path;
	}

	@Override
	public String getPath() {
		return path;
	}

}
