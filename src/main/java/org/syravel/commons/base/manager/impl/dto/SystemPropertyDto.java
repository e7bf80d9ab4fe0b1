/*
 * DTO of a system property: its name, its single value and a list of further values.
 */
package org.syravel.commons.base.manager.impl.dto;

import java.util.ArrayList;
import java.util.List;

import org.syravel.commons.base.ref.manager.api.obj.ISystemProperty;

/**
 * Named system property with a single value and a list of values.
 */
public class SystemPropertyDto extends DomainDto implements ISystemProperty {

	private static final long serialVersionUID = 5003296862384934498L;

	private String name;
	private String value;
	/**
	 * Starts as an empty list. setValues replaces the list reference, and getValues returns the
	 * list itself, so changing that list changes this DTO.
	 */
	private List<String> values = new ArrayList<>();

	@Override
	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public String getValue() {
		return this.value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	@Override
	public List<String> getValues() {
		return this.values;
	}

	public void setValues(final List<String> values) {
		this.values = values;
	}

}
