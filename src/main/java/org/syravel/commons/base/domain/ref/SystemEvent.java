/*
 * Dictionary entity with no fields of its own, mapped as immutable and held in a read-only cache.
 */
package org.syravel.commons.base.domain.ref;

import javax.persistence.Entity;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Cache(usage = CacheConcurrencyStrategy.READ_ONLY)
public class SystemEvent extends DictionaryEntity {
}
