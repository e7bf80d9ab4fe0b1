package org.syravel.commons.gwt.shared.model.localization;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * Domain model whose name is localized: the name is read from and written to the names property
 * for the current locale.
 *
 * @param <I>
 *            id type
 */
public class L18nDomainModel<I> extends DomainNewModel<I> {

	private static final long serialVersionUID = -4626408633913815622L;

	/**
	 * Must not be null: getName and setName dereference it, so passing null to setNames makes both
	 * throw NullPointerException.
	 */
	@Nonnull
	private L18nProperty names = new L18nProperty();

	@Nonnull
	public L18nProperty getNames() {
		return names;
	}

	public void setNames(@Nonnull final L18nProperty names) {
		this.names = names;
	}

	@Override
	public String getName() {
		return names.get();
	}

	@Override
	public void setName(final String name) {
		names.set(name);
	}

}
