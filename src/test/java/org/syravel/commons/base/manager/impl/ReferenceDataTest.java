/*
 * Runs the reference data managers as admin against the shared database. A business type is saved
 * with valid values and names in two locales and read back, and param types and system events are
 * added, listed and removed. Further tests cover in-place updates, refusal to remove a param type
 * still in use, and what a caller without user context may do.
 */
package org.syravel.commons.base.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.AccessControlException;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.base.manager.api.EntityRemovalException;
import org.syravel.commons.base.manager.api.ISystemEventManager;
import org.syravel.commons.base.manager.api.IValidValueManager;
import org.syravel.commons.base.manager.api.obj.ISystemEvent;
import org.syravel.commons.base.manager.impl.dto.ref.BusinessTypeDto;
import org.syravel.commons.base.manager.impl.dto.ref.ParamTypeDto;
import org.syravel.commons.base.manager.impl.dto.ref.SystemEventDto;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.ref.manager.api.obj.IDictionaryEntity;
import org.syravel.commons.base.ref.manager.api.obj.IParamType;
import org.syravel.flexess.client.context.UserContextManager;

/**
 * Business types with valid values and localized names, parameter types, system events.
 */
public class ReferenceDataTest extends AdminTest {

	@Autowired
	private IValidValueManager validValueManager;
	@Autowired
	private ISystemEventManager systemEventManager;

	/**
	 * True when any entity in the list has exactly this code.
	 */
	private static boolean hasCode(final List<? extends IDictionaryEntity> list, final String code) {
		return list.stream().anyMatch(e -> e.getCode().equals(code));
	}

	@Test
	public void keepsBusinessTypesParamTypesAndSystemEvents() throws Exception {
		// Param type "C" with two valid values: "red" at index 0 and "blue" at index 1.
		final BusinessTypeDto t = newType("C", "red", "blue");
		// A Czech name besides the English one that newType sets.
		t.putName(text(new Locale("cs"), "Barva"));
		t.putDescription(text(Locale.ENGLISH, "Favourite colour"));
		t.setExternalRef(unique("ext"));
		final IBusinessType saved = businessTypeManager.saveBusinessType(t);
		final IBusinessType read = businessTypeManager.getBusinessType(saved.getCode());
		// Lookup by id and lookup by code return the same type.
		assertEquals(saved.getId(), businessTypeManager.getBusinessType(saved.getId()).getId());
		assertEquals("Barva", read.getName(new Locale("cs")));
		assertEquals("Favourite colour", read.getDescription(Locale.ENGLISH));
		assertEquals(t.getExternalRef(), read.getExternalRef());
		assertEquals("C", read.getParameterType().getCode());
		assertEquals("red", read.getValidValues().get(0).getValue().getName(Locale.ENGLISH));
		assertEquals("blue", read.getValidValues().get(1).getValue().getName(Locale.ENGLISH));
		// The valid value manager sees both values under the type's id.
		assertEquals(2, validValueManager.getValidValues(saved.getId()).size());
		assertTrue(businessTypeManager.getBusinessTypes().stream().anyMatch(b -> b.getId().equals(saved.getId())));
		// newType marks the type as a user attribute, so it is also among the user business types.
		assertTrue(businessTypeManager.getUserBusinessTypes().stream().anyMatch(b -> b.getId().equals(saved.getId())));
		businessTypeManager.removeBusinessType(saved.getId());
		// After removal the code lookup returns null.
		assertNull(businessTypeManager.getBusinessType(saved.getCode()));

		// Built-in param types: "L", named Number, and "F".
		assertEquals("Number", paramTypeManager.getParamType("L").getName(Locale.ENGLISH));
		assertTrue(hasCode(paramTypeManager.getParamTypes(), "F"));
		final ParamTypeDto pt = new ParamTypeDto();
		pt.setCode(unique("P"));
		pt.putName(text(Locale.ENGLISH, "Colour"));
		paramTypeManager.saveParamType(pt);
		// a caller without the view right lists none, and the next caller still gets its own list
		UserContextManager.clearContext();
		assertTrue(paramTypeManager.getParamTypes().isEmpty());
		// Restores the admin before the checks go on.
		asAdmin();
		assertEquals("Colour", paramTypeManager.getParamType(pt.getCode()).getName(Locale.ENGLISH));
		assertTrue(hasCode(paramTypeManager.getParamTypes(), pt.getCode()));
		// Removal takes the param type out of both the lookup and the list.
		paramTypeManager.removeParamType(pt);
		assertNull(paramTypeManager.getParamType(pt.getCode()));
		assertFalse(hasCode(paramTypeManager.getParamTypes(), pt.getCode()));

		// Built-in events are looked up by their constants.
		assertEquals("Password reset", systemEventManager.getSystemEvent(ISystemEvent.PASSWORD_RESET).getName(Locale.ENGLISH));
		assertTrue(hasCode(systemEventManager.getSystemEvents(), ISystemEvent.ORDER_COMPLETED));
		final SystemEventDto ev = new SystemEventDto();
		ev.setCode(unique("EV"));
		ev.putName(text(Locale.ENGLISH, "Tested"));
		systemEventManager.saveSystemEvent(ev);
		assertEquals("Tested", systemEventManager.getSystemEvent(ev.getCode()).getName(Locale.ENGLISH));
		assertTrue(hasCode(systemEventManager.getSystemEvents(), ev.getCode()));
		systemEventManager.removeSystemEvent(ev);
		assertNull(systemEventManager.getSystemEvent(ev.getCode()));
		assertFalse(hasCode(systemEventManager.getSystemEvents(), ev.getCode()));
	}

	@Test
	public void updatesABusinessTypeInPlace() throws Exception {
		final BusinessTypeDto t = newType("C", "red", "blue");
		t.putDescription(text(Locale.ENGLISH, "Colour"));
		final IBusinessType saved = businessTypeManager.saveBusinessType(t);
		// Counts all localized texts before the edit, so the count afterwards shows exactly what
		// the save added or removed.
		final int texts = jdbc().queryForObject("select count(*) from localizedtext", Integer.class);
		final BusinessTypeDto edit = (BusinessTypeDto) businessTypeManager.getBusinessType(saved.getId());
		// Drops "red", at index 0.
		edit.getValidValues().remove(0);
		// The new English name replaces the old one instead of adding a text, which the count
		// check below relies on.
		edit.putName(text(Locale.ENGLISH, "Shade"));
		// Clearing the user flag must take the type out of the user business types.
		edit.setUserAttribute(false);
		businessTypeManager.saveBusinessType(edit);

		final IBusinessType read = businessTypeManager.getBusinessType(saved.getId());
		assertEquals("Shade", read.getName(Locale.ENGLISH));
		// The description, which the edit did not touch, survives the save.
		assertEquals("Colour", read.getDescription(Locale.ENGLISH));
		assertEquals(1, read.getValidValues().size());
		assertEquals("blue", read.getValidValues().get(0).getValue().getName(Locale.ENGLISH));
		// the red value and its name are gone, no texts are orphaned
		assertEquals(texts - 1, jdbc().queryForObject("select count(*) from localizedtext", Integer.class).intValue());
		assertFalse(businessTypeManager.getUserBusinessTypes().stream().anyMatch(b -> b.getId().equals(saved.getId())));
	}

	@Test
	public void refusesToRemoveAParamTypeInUse() throws Exception {
		final ParamTypeDto pt = new ParamTypeDto();
		pt.setCode(unique("U"));
		final IParamType saved = paramTypeManager.saveParamType(pt);
		final BusinessTypeDto t = newType("S");
		// The type now uses the new param type, so that param type is in use.
		t.setParameterType(saved);
		businessTypeManager.saveBusinessType(t);
		try {
			// removeParamType must throw EntityRemovalException; otherwise fail ends the test.
			paramTypeManager.removeParamType(saved);
			fail();
		} catch (final EntityRemovalException e) {
			// The failed removal left the param type in place.
			assertEquals(saved.getCode(), paramTypeManager.getParamType(saved.getCode()).getCode());
		}
	}

	@Test
	public void anonymousMayNotChangeBusinessTypes() {
		final IBusinessType saved = saveType("S");
		final BusinessTypeDto t = newType("S");
		// Without a user context, saving and removing must both fail with AccessControlException.
		UserContextManager.clearContext();
		try {
			businessTypeManager.saveBusinessType(t);
			fail();
		} catch (final AccessControlException e) {
			// expected
		}
		try {
			// Removal is tried on the type saved while still admin.
			businessTypeManager.removeBusinessType(saved.getId());
			fail();
		} catch (final AccessControlException e) {
			// expected
		}
		// a listing skips what may not be viewed
		assertTrue(businessTypeManager.getBusinessTypes().isEmpty());
	}
}
