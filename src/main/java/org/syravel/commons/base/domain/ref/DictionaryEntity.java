/*
 * Base for dictionary entities keyed by a caller-assigned String code instead of a generated id,
 * each owning its own localized name.
 */
package org.syravel.commons.base.domain.ref;

import com.google.common.base.MoreObjects;

import javax.persistence.CascadeType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToOne;

import org.syravel.commons.base.domain.AppObject;
import org.syravel.commons.base.localization.domain.LocalizedText;

/**
 * Mapped superclass of dictionaries keyed by a String code, with a localized name owned by the
 * entry.
 */
@MappedSuperclass
public abstract class DictionaryEntity extends AppObject {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no generated value, so the code must be set before the entry is persisted.
	 */
	@Id
	private String code;
	/**
	 * Cascade all with orphan removal means that replacing or clearing the name deletes the
	 * previous LocalizedText row.
	 */
	@OneToOne(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "name_id")
	private LocalizedText name;

	public String getCode() {
		return code;
	}

	public void setCode(final String _code) {
		code = _code;
	}

	public LocalizedText getName() {
		return name;
	}

	public void setName(final LocalizedText _name) {
		name = _name;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this).omitNullValues()
				.add("code", code)
				.toString();
	}
}
