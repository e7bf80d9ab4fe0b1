package org.syravel.commons.base.localization.domain;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;

import org.syravel.commons.base.domain.ExtDomainJpa;

/**
 * Text identifier that groups the translations of one text.
 */
@Entity
public class LocalizedText extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * Loaded with the text, which is read by transformers after their manager's transaction too.
	 */
	@OneToMany(mappedBy = "textIdentifier", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	private Set<Translation> translations = new HashSet<>();

	/**
	 * The text owns these translations. Adding one to the set saves it with the text, and removing
	 * one deletes it.
	 */
	public Set<Translation> getTranslations() {
		return translations;
	}

	/**
	 * Only adds to the set. The caller must also set the translation's textIdentifier, because
	 * that side owns the relation.
	 */
	public void addToTranslations(final Translation _translation) {
		translations.add(_translation);
	}
}
