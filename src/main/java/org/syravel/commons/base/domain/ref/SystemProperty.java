/*
 * Entity for a named setting that holds one value plus an ordered list of further values, kept in
 * a separate collection table. The name is required and unique; addMultipleProperty appends to the
 * list.
 */
package org.syravel.commons.base.domain.ref;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OrderColumn;

import org.syravel.commons.base.domain.ExtDomainJpa;

/**
 * Named setting with one value and an ordered list of further values.
 */
@Entity
public class SystemProperty extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	@Column(unique = true, nullable = false)
	private String name;
	private String value;
	/**
	 * Stored as rows of systempropertyvalue joined by systemproperty_id. The idx column keeps the
	 * list order, so values read back in the order they were added.
	 */
	@ElementCollection
	@CollectionTable(name = "systempropertyvalue", joinColumns = @JoinColumn(name = "systemproperty_id"))
	@OrderColumn(name = "idx")
	private List<SystemPropertyValue> multipleProperties = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(final String _name) {
		name = _name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String _value) {
		value = _value;
	}

	public List<SystemPropertyValue> getMultipleProperties() {
		return multipleProperties;
	}

	/**
	 * Appends at the end of the list; duplicate values are kept as separate entries.
	 */
	public void addMultipleProperty(final String _value) {
		multipleProperties.add(new SystemPropertyValue(_value));
	}
}
