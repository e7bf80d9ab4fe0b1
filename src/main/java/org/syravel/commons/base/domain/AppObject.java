package org.syravel.commons.base.domain;

import java.io.Serializable;

/**
 * Base of every domain object the transformers work with, entities and plain holders alike.
 */
public abstract class AppObject implements Serializable {

	/**
	 * The serialization version is fixed. Changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
}
