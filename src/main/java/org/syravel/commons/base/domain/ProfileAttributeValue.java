/*
 * Adds nothing; subclasses inherit AttributeValue's value columns and business-type link.
 */
package org.syravel.commons.base.domain;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class ProfileAttributeValue extends AttributeValue {
}
