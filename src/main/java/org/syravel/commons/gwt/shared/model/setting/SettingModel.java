package org.syravel.commons.gwt.shared.model.setting;

import java.util.List;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * A system setting: its name, a single value and the list of values.
 */
public class SettingModel extends DomainNewModel<Long> {

	private static final long serialVersionUID = -2649862806409633527L;

	private String value;

	/**
	 * The list is separate from value; nothing here keeps the two in step, and the list may be
	 * null.
	 */
	private List<String> values;

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(final List<String> values) {
		this.values = values;
	}

}
