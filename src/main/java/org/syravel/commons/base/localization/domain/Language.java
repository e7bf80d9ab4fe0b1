package org.syravel.commons.base.localization.domain;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Language texts can be translated to, keyed by its code ("cs", "en", "ru").
 */
@Entity
public class Language {

	/**
	 * The code is the primary key and is never generated, so it must be assigned before saving.
	 */
	@Id
	private String code;
}
