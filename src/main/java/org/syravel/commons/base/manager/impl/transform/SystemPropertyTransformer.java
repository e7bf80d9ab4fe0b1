/*
 * Converts system properties between the entity and a DTO. The id, name and single value copy
 * straight across, while the list of extra values is rebuilt on each side. Null input yields null.
 */
package org.syravel.commons.base.manager.impl.transform;

import java.util.stream.Collectors;

import org.syravel.commons.base.domain.ref.SystemProperty;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.impl.dto.SystemPropertyDto;
import org.syravel.commons.base.ref.manager.api.obj.ISystemProperty;

public class SystemPropertyTransformer extends AbstractTransformer<ISystemProperty, SystemProperty> implements ITransformer<ISystemProperty, SystemProperty> {

	@Override
	public SystemProperty makeImpl(final ISystemProperty prop) {
		if (prop == null) {
			return null;
		}
		SystemProperty property = new SystemProperty();
		property.setId(prop.getId());
		property.setName(prop.getName());
		property.setValue(prop.getValue());
		// Calls addMultipleProperty once per string, in list order, so a list of two strings means
		// two calls.
		prop.getValues().stream().forEach(a -> property.addMultipleProperty(a));
		return property;
	}

	@Override
	public ISystemProperty make(final SystemProperty property) {
		if (property == null) {
			return null;
		}
		SystemPropertyDto dto = new SystemPropertyDto();
		dto.setId(property.getId());
		dto.setName(property.getName());
		dto.setValue(property.getValue());
		// In the reverse direction each multiple-property element is reduced to its value, so the
		// DTO gets a plain list of strings in the entity's order.
		dto.setValues(property.getMultipleProperties().stream().map(s -> s.getValue()).collect(Collectors.toList()));
		return dto;
	}

	@Override
	public SystemProperty getImpl() {
		return new SystemProperty();
	}
}
