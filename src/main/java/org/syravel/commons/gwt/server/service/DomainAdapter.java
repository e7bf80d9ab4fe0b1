/*
 * Wraps an Orika MapperFacade injected by Spring to map single objects and iterables into a
 * destination class. When the destination implements IMappedObject, each result is tagged with its
 * source's runtime class name, and reverseMap later loads that name to map back. Failures during
 * forward mapping surface as IllegalStateException with the original cause. A four-thread
 * ForkJoinPool is exposed through getPool and shut down when the bean is destroyed; no method here
 * submits work to it.
 */
package org.syravel.commons.gwt.server.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;

import javax.annotation.Nonnull;
import javax.annotation.PreDestroy;

import ma.glasnost.orika.MapperFacade;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.syravel.commons.gwt.shared.model.IMappedObject;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DomainAdapter {

	private static final Logger LOGGER = LoggerFactory.getLogger(DomainAdapter.class);

	@Autowired
	private MapperFacade mapper;

	/**
	 * Four workers, the default thread factory, no uncaught-exception handler, and async mode,
	 * which runs forked but never joined tasks in FIFO order.
	 */
	private final ForkJoinPool orikaPool = new ForkJoinPool(4, ForkJoinPool.defaultForkJoinWorkerThreadFactory, null, true);

	public ForkJoinPool getPool() {
		return orikaPool;
	}

	@Nonnull
	public <S, D> D map(@Nonnull final S sourceObject, @Nonnull final Class<D> destinationClass) {
		try {
			final D map = mapper.map(sourceObject, destinationClass);
			// The tag is the source's runtime class, so a subclass instance records the subclass
			// name, which reverseMap then loads.
			if (IMappedObject.class.isAssignableFrom(destinationClass)) {
				((IMappedObject) map).setMappedFrom(sourceObject.getClass().getName());
			}
			return map;
		} catch (final Exception e) {
			String obj = sourceObject.toString();
			try {
				// Reflective dumping can fail on some objects (an Error, or on JDK 9+ an
				// InaccessibleObjectException for JDK classes); the plain toString taken above stays as
				// the fallback.
				obj = ToStringBuilder.reflectionToString(sourceObject, ToStringStyle.MULTI_LINE_STYLE);
			} catch (final RuntimeException | Error e1) {
				// just ignore
			}
			LOGGER.error("Error while map {} to {}", obj, destinationClass, e);
			// Any exception, checked or not, reaches callers as an unchecked IllegalStateException
			// after the source has been logged.
			throw new IllegalStateException(e);
		}
	}

	@Nonnull
	public <S, D> Set<D> mapAsSet(@Nonnull final Iterable<S> sourceCollection, @Nonnull final Class<D> destinationClass) {
		return mapAsCollection(sourceCollection, destinationClass, Sets.newHashSet());
	}

	@Nonnull
	public <S, D> List<D> mapAsList(@Nonnull final Iterable<S> sourceCollection, @Nonnull final Class<D> destinationClass) {
		return mapAsCollection(sourceCollection, destinationClass, Lists.newArrayList());
	}

	@Nonnull
	private <S, D, C extends Collection<D>> C mapAsCollection(@Nonnull final Iterable<S> sourceCollection, @Nonnull final Class<D> destinationClass, @Nonnull final C result) {
		try {
			// Checked once per call, because every element shares the same destination class.
			final boolean isMappedObject = IMappedObject.class.isAssignableFrom(destinationClass);
			for (final S s : sourceCollection) {
				final D map = mapper.map(s, destinationClass);
				if (isMappedObject) {
					((IMappedObject) map).setMappedFrom(s.getClass().getName());
				}
				// In the set variant, results that are equal by equals collapse, so two sources
				// mapping to equal models yield one element.
				result.add(map);
			}
			return result;
		} catch (final Exception e) {
			e.printStackTrace();
			// Unlike map, the failing element is not logged, and the partly filled result is
			// discarded.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The locale's fields are mapped through Orika, then the display names are written in
	 * userLocale's language; for example, German shown to an English user gives "German".
	 */
	public LocaleModel toGwt(final Locale locale, final Locale userLocale) {
		final LocaleModel result = map(locale, LocaleModel.class);
		if (result != null) {
			result.setDisplayLanguage(locale.getDisplayLanguage(userLocale));
			result.setDisplayCountry(locale.getDisplayCountry(userLocale));
			result.setDisplayVariant(locale.getDisplayVariant(userLocale));
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public <S extends IMappedObject, D> D reverseMap(@Nonnull final S object) {
		try {
			// The cast to D is unchecked, so a mismatched D fails only where the caller uses the
			// result.
			return (D) mapper.map(object, Class.forName(object.getMappedFrom()));
		} catch (final ClassNotFoundException e) {
			LOGGER.error("Can't load calss {}", object.getMappedFrom(), e);
			// An unloadable class name yields null instead of an exception.
			return null;
		}
	}

	@PreDestroy
	private void shutdown() {
		// shutdownNow interrupts running tasks and drops queued ones.
		orikaPool.shutdownNow();
	}

	public MapperFacade getMapperFacade() {
		return mapper;
	}
}
