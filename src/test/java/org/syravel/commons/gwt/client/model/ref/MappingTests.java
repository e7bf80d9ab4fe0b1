/*
 * Static helpers for tests that check a mapping between two forms of reference-data objects.
 * Factory methods build populated DTOs with random ids and codes plus fixed localized texts, and
 * the check methods assert that an original and its mapped counterpart agree. Collection checks
 * compare sizes, then require each original element to be contained in the mapped collection, so
 * they depend on the elements' equals (and hashCode for sets). The shared Random is the only
 * state, and it makes ids and default codes differ between calls.
 */
package org.syravel.commons.gwt.client.model.ref;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nonnull;

import org.syravel.commons.base.localization.manager.impl.dto.LocalizedTextDto;
import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.impl.dto.AttributeValueDto;
import org.syravel.commons.base.manager.impl.dto.ref.BusinessTypeDto;
import org.syravel.commons.base.manager.impl.dto.ref.RefAttributeValueDto;
import org.syravel.commons.base.manager.impl.dto.ref.ValidValueDto;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.ref.manager.api.obj.IParamType;
import org.syravel.commons.base.ref.manager.api.obj.IRefAttributeValue;
import org.junit.Assert;

public class MappingTests {

	/**
	 * Seeded from System.nanoTime, so generated ids and codes change on every run and a failing
	 * test may not see the same data twice.
	 */
	protected static final Random rnd = new Random(System.nanoTime());

	/**
	 * Asserts the two enum types have the same number of constants and that each server constant's
	 * name exists in the client enum; Enum.valueOf throws IllegalArgumentException for a missing
	 * name, so the test fails there rather than at assertNotNull.
	 */
	public static <S extends Enum<S>, G extends Enum<G>> void checkEnums(final Class<S> server, final Class<G> client) {
		final EnumSet<S> serverSet = EnumSet.allOf(server);
		Assert.assertEquals(serverSet.size(), EnumSet.allOf(client).size());
		for (final S value : serverSet) {
			Assert.assertNotNull(Enum.valueOf(client, value.name()));
		}
	}

	/**
	 * Size equality plus one-way containment; with repeated elements, e.g. [a, a] against [a, b],
	 * both assertions still pass.
	 */
	public static void checkDomainAttributes(final Collection<AttributeValueDto> values, final Collection<AttributeValueDto> mappedValues) {
		Assert.assertEquals(values.size(), mappedValues.size());
		for (final AttributeValueDto value : values) {
			Assert.assertTrue(mappedValues.contains(value));
		}
	}

	public static void checktBusinessTypes(final Set<IBusinessType> types, final Set<IBusinessType> mappedTypes) {
		Assert.assertEquals(types.size(), mappedTypes.size());
		for (final IBusinessType type : types) {
			Assert.assertTrue(mappedTypes.contains(type));
		}
	}

	public static void checkLocalizedText(final Collection<ILocalizedText> texts, final Collection<ILocalizedText> mappedTexts) {
		Assert.assertEquals(texts.size(), mappedTexts.size());
		for (final ILocalizedText text : texts) {
			Assert.assertTrue(mappedTexts.contains(text));
		}
	}

	/**
	 * Passes when both are null, compares every listed field when both are present, and fails when
	 * exactly one side is null.
	 */
	public static void check(final IBusinessType type, final IBusinessType mappedType) {
		if ((type == null) && (mappedType == null)) {
			return;
		}

		if ((type != null) && (mappedType != null)) {
			checkLocalizedText(type.getDescriptions(), mappedType.getDescriptions());
			Assert.assertEquals(type.getId(), mappedType.getId());
			Assert.assertEquals(type.getMaxValue(), mappedType.getMaxValue());
			Assert.assertEquals(type.getMinValue(), mappedType.getMinValue());
			Assert.assertEquals(type.getRegularExpression(), mappedType.getRegularExpression());
			checkValidValues(type.getValidValues(), mappedType.getValidValues());
			Assert.assertEquals(type.getCode(), mappedType.getCode());
			checkLocalizedText(type.getNames(), mappedType.getNames());
			return;
		}
		// Reached only when exactly one of the two arguments is null.
		Assert.assertTrue(false);

	}

	public static void checkValidValues(final List<IRefAttributeValue> values, final List<IRefAttributeValue> mappedValues) {
		Assert.assertEquals(values.size(), mappedValues.size());
		for (final IRefAttributeValue value : values) {
			Assert.assertTrue(mappedValues.contains(value));
		}
	}

	/**
	 * Same null handling as the business-type overload, but compares only the code and the names.
	 */
	public static void check(final IParamType type, final IParamType mappedType) {
		if ((type == null) && (mappedType == null)) {
			return;
		}

		if ((type != null) && (mappedType != null)) {
			Assert.assertEquals(type.getCode(), mappedType.getCode());
			checkLocalizedText(type.getNames(), mappedType.getNames());
			return;
		}
		Assert.assertTrue(false);

	}

	/**
	 * Two separately built values, each with its own random id and business-type code.
	 */
	public static Collection<AttributeValueDto> createDomainAttributes() {
		final HashSet<AttributeValueDto> set = new HashSet<>();
		set.add(createBaseAttributeValue());
		set.add(createBaseAttributeValue());
		return set;
	}

	/**
	 * Combines a random business type, a random id, a fixed string value and a valid value from
	 * createValidValue.
	 */
	public static RefAttributeValueDto createRefAttributeValue() {
		final RefAttributeValueDto value = new RefAttributeValueDto();
		value.setBusinessType(createBusinessType());
		value.setId(createId());
		value.setStringValue("stringBaseValue");
		value.setValue(createValidValue());
		return value;
	}

	public static ValidValueDto createValidValue() {
		final ValidValueDto validValue = new ValidValueDto();
		validValue.setId(createId());
		validValue.setInd("TT");
		validValue.putName(createI18Text1());
		validValue.putName(createI18Text2());
		return validValue;
	}

	public static AttributeValueDto createBaseAttributeValue() {
		final AttributeValueDto value = new AttributeValueDto();
		value.setBusinessType(createBusinessType());
		value.setId(createId());
		value.setStringValue("stringBaseValue");
		return value;
	}

	public static Set<IBusinessType> createBusinessTypes() {
		final HashSet<IBusinessType> set = new HashSet<>();
		set.add(createBusinessType());
		return set;
	}

	@SuppressWarnings("null")
	static public @Nonnull IBusinessType createBusinessType() {
		// Default code is "T" followed by a random long, e.g. "T-42" for a negative draw, so codes
		// differ between calls.
		return createBusinessType("T" + rnd.nextLong()); //$NON-NLS-1$
	}

	@SuppressWarnings({ "null", "boxing" })
	static public @Nonnull IBusinessType createBusinessType(final String code) {
		final BusinessTypeDto type = new BusinessTypeDto();
		type.setId(createId());
		type.setMandatory(true);
		type.setCode(code);
		// Only the minimum is set here; the maximum and regular expression are not set by this
		// factory.
		type.setMinValue(5L);
		// Names and descriptions each receive the same two fixed texts, one for Locale.KOREAN and
		// one for Locale.CHINA.
		type.putName(createI18Text1());
		type.putName(createI18Text2());
		type.putDescription(createI18Text1());
		type.putDescription(createI18Text2());
		type.setUserAttribute(true);
		return type;
	}

	public static ILocalizedText createI18Text1() {
		final LocalizedTextDto text = new LocalizedTextDto();
		text.setLocale(Locale.KOREAN);
		text.setValue("STK"); //$NON-NLS-1$
		return text;
	}

	public static ILocalizedText createI18Text2() {
		final LocalizedTextDto text = new LocalizedTextDto();
		text.setLocale(Locale.CHINA);
		text.setValue("BiBiku"); //$NON-NLS-1$
		return text;
	}

	@Nonnull
	public static Long createId() {
		// Autoboxed random long; it can be negative or zero.
		return rnd.nextLong();
	}

}
