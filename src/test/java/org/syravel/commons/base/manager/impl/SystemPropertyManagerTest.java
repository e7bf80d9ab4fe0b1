/*
 * Exercises the system property manager in two ways: simple key/value access plus the full
 * lifecycle of a named property that holds both a value and an ordered value list, and a check
 * that reads still work after the user context is cleared while writes are refused. Keys are built
 * with unique() so each test works on its own names.
 */
package org.syravel.commons.base.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.AccessControlException;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.base.manager.api.ISystemPropertyManager;
import org.syravel.commons.base.manager.impl.dto.SystemPropertyDto;
import org.syravel.commons.base.ref.manager.api.obj.ISystemProperty;
import org.syravel.flexess.client.context.UserContextManager;

/**
 * System properties.
 */
public class SystemPropertyManagerTest extends AdminTest {

	@Autowired
	private ISystemPropertyManager propertyManager;

	@Test
	public void getsSetsCreatesUpdatesAndRemovesProperties() {
		final String key = unique("key");
		// A fresh key must read as null, so get returns null rather than throwing for an unknown
		// name.
		assertNull(propertyManager.get(key));
		// Setting the same key twice checks that set overwrites: the read below must give the
		// later value b.
		propertyManager.set(key, "a");
		propertyManager.set(key, "b");
		assertEquals("b", propertyManager.get(key));

		// The list is compared with equals, so the order x, y, z must survive storage.
		final SystemPropertyDto p = new SystemPropertyDto();
		p.setName(unique("list"));
		p.setValue("v");
		p.setValues(Arrays.asList("x", "y", "z"));
		final ISystemProperty created = propertyManager.createProperty(p);
		assertEquals(Arrays.asList("x", "y", "z"), propertyManager.getProperty(p.getName()).getValues());
		// The cast requires getProperty by id to hand back a SystemPropertyDto that can be edited
		// and passed to updateProperty.
		final SystemPropertyDto edit = (SystemPropertyDto) propertyManager.getProperty(created.getId());
		edit.setValue("w");
		// The new list both shortens and reorders the old one, so the check below fails if update
		// appends to or keeps old entries.
		edit.setValues(Arrays.asList("z", "x"));
		propertyManager.updateProperty(edit);
		final ISystemProperty read = propertyManager.getProperty(p.getName());
		assertEquals("w", read.getValue());
		assertEquals(Arrays.asList("z", "x"), read.getValues());
		assertTrue(propertyManager.getProperties().stream().anyMatch(x -> x.getName().equals(p.getName())));

		// Removing twice checks that removing a name that is already gone does not throw.
		propertyManager.removeProperty(p.getName());
		propertyManager.removeProperty(p.getName());
		assertNull(propertyManager.getProperty(p.getName()));
	}

	@Test
	public void anonymousMayReadButNotWrite() {
		final String key = unique("ro");
		propertyManager.set(key, "1");
		// From here on, reads are expected to succeed and writes to throw AccessControlException.
		UserContextManager.clearContext();
		assertEquals("1", propertyManager.get(key));
		try {
			propertyManager.set(key, "2");
			fail();
		} catch (final AccessControlException e) {
			// After the refused write the value must still be 1, so nothing was stored before the
			// refusal.
			assertEquals("1", propertyManager.get(key));
		}
		try {
			propertyManager.removeProperty(key);
			fail();
		} catch (final AccessControlException e) {
			assertEquals("1", propertyManager.get(key));
		}
	}
}
