/*
 * Converts attribute values both ways between GWT client models and backend attribute interfaces
 * for Orika. Each direction picks the target class by whether the source is the reference variant,
 * lets the mapper facade copy the fields, then sets the business type, which is held as a code on
 * the client and as a resolved object on the backend.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.base.manager.api.IBusinessTypeManager;
import org.syravel.commons.base.manager.impl.dto.AttributeValueDto;
import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBaseAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IRefAttributeValue;
import org.syravel.commons.gwt.shared.model.ref.AttributeValueModel;
import org.syravel.commons.gwt.shared.model.ref.BaseAttributeValueModel;
import org.syravel.commons.gwt.shared.model.ref.RefAttributeValueModel;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AttributeValueConverter extends BidirectionalConverter<AttributeValueModel, IAttributeValue> {

	@Autowired
	private IBusinessTypeManager manager;

	@Override
	public IAttributeValue convertTo( final AttributeValueModel source, final Type<IAttributeValue> destinationType, final MappingContext context ) {
		// Reference models map to IRefAttributeValue and all others to IBaseAttributeValue; the
		// cast needs the mapper to produce an AttributeValueDto for both.
		final AttributeValueDto backend = (AttributeValueDto) mapperFacade.map(source, (Class<? extends IAttributeValue>) (source instanceof RefAttributeValueModel ? IRefAttributeValue.class : IBaseAttributeValue.class));
		backend.setBusinessType(manager.getBusinessType(source.getBusinessTypeCode()));
		return backend;
	}

	@Override
	public AttributeValueModel convertFrom( final IAttributeValue source, final Type<AttributeValueModel> destinationType, final MappingContext context ) {
		final AttributeValueModel gwt = mapperFacade.map(source, (Class<? extends AttributeValueModel>) (source instanceof IRefAttributeValue ? RefAttributeValueModel.class : BaseAttributeValueModel.class));
		// The business type is read without a null check, so the source must carry one.
		gwt.setBusinessTypeCode(source.getBusinessType().getCode());
		return gwt;
	}

}
