package org.syravel.commons.gwt.server.orika;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ma.glasnost.orika.Converter;
import ma.glasnost.orika.MapperFactory;
import ma.glasnost.orika.impl.ConfigurableMapper;
import ma.glasnost.orika.impl.DefaultMapperFactory;

import org.syravel.commons.base.manager.impl.dto.MailTemplateDto;
import org.syravel.commons.base.manager.impl.dto.UserDto;
import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The MapperFacade of the server: registers every Orika converter bean of the context and maps the
 * domain interfaces to the DTO classes that implement them.
 */
public class DomainMapper extends ConfigurableMapper {

	/**
	 * Optional, so a context with no converter beans keeps the empty list and nothing is
	 * registered.
	 */
	@Autowired(required = false)
	private List<Converter<?, ?>> converters = Collections.emptyList();

	/** Domain interface to the class created when a model is mapped to it. */
	private Map<Class<?>, Class<?>> concreteTypes = Collections.emptyMap();

	public DomainMapper() {
		// init() runs as the bean's init-method, once the converters are injected
		super(false);
	}

	/**
	 * A null property leaves the target's default (an empty list or L18nProperty) in place.
	 */
	@Override
	protected void configureFactoryBuilder(final DefaultMapperFactory.Builder builder) {
		builder.mapNulls(false);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void configure(final MapperFactory factory) {
		// Registered before the class maps below, so the converters are in place when those maps
		// are built.
		converters.forEach(c -> factory.getConverterFactory().registerConverter(c));
		concreteTypes.forEach((type, impl) -> factory.registerConcreteType((Class) type, (Class) impl));
		// The model's event field maps to the DTO's systemEvent; byDefault pairs all other fields
		// with the same name.
		factory.classMap(MailTemplateModel.class, MailTemplateDto.class).field("event", "systemEvent").byDefault().register();
		// a user model's name is the login name (shown in the lists); it is not written back
		factory.classMap(UserModel.class, UserDto.class).field("userName", "userName").fieldBToA("userName", "name").byDefault().register();
	}

	/**
	 * configure reads this map only during init(), so it must be set before then; a later change
	 * has no effect.
	 */
	public void setConcreteTypes(final Map<Class<?>, Class<?>> concreteTypes) {
		this.concreteTypes = concreteTypes;
	}

}
