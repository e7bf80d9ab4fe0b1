package org.syravel.commons.base.domain.ref;

import com.google.common.base.MoreObjects;

import javax.persistence.CascadeType;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToOne;

import org.syravel.commons.base.domain.ExtDomainJpa;
import org.syravel.commons.base.localization.domain.LocalizedText;

/**
 * Mapped superclass of reference data with a Long id and a localized name. The name is owned by
 * the reference: saving a new name text deletes the old one.
 */
@MappedSuperclass
public abstract class BaseReferenceJpa extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * name_id is the foreign key in this reference's table. With CascadeType.ALL, saving or
	 * deleting the reference saves or deletes its name too.
	 */
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "name_id")
	private LocalizedText name;

	public LocalizedText getName() {
		return name;
	}

	public void setName(final LocalizedText _name) {
		name = _name;
	}

	@Override
	public String toString() {
		// Prints the name's id, not its text, e.g. name=12.
		return MoreObjects.toStringHelper(this).omitNullValues()
				.add("super", super.toString())
				.add("name", id(name))
				.toString();
	}
}
