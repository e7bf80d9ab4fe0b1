package org.syravel.commons.base.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.orm.jpa.persistenceunit.MutablePersistenceUnitInfo;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;

/**
 * Merges persistence units that share a name: the first one seen keeps the name and collects the
 * root and jar URLs of every later duplicate, so they all end up in one unit.
 */
public class MergingPersistenceUnitPostProcessor implements PersistenceUnitPostProcessor {

	Map<String, WeakReference<MutablePersistenceUnitInfo>> infoRoots = new HashMap<>();
	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Override
	public void postProcessPersistenceUnitInfo(MutablePersistenceUnitInfo info) {
		logger.debug("PU with name {} from {}", info.getPersistenceUnitName(), info.getPersistenceUnitRootUrl());
		WeakReference<MutablePersistenceUnitInfo> weakInfo = infoRoots.get(info.getPersistenceUnitName());
		// If another PU with the same name not found
		if (weakInfo == null || weakInfo.get()==null) {
			// Held weakly, so a collected first unit frees its name and the next duplicate becomes
			// the new root.
			infoRoots.put(info.getPersistenceUnitName(), weakInfo = new WeakReference<MutablePersistenceUnitInfo>(info));
		} else { // PU with the same name is already present
			// Setting name of new PU to random
			info.setPersistenceUnitName(RandomStringUtils.randomAlphanumeric(10));
			// Add additional jar roots from current Info to first found PU
			weakInfo.get().getJarFileUrls().add(info.getPersistenceUnitRootUrl());

			// A duplicate's own jar list may be null, in which case only its root URL is merged.
			if (info.getJarFileUrls() != null)
				weakInfo.get().getJarFileUrls().addAll(info.getJarFileUrls());
		}
	}

}
