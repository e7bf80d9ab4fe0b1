/*
 * Serves build information for modules over GET /about/all. setLocations supplies resources; init
 * then reads each one as XML or plain properties, turns it into one AboutModel, and stores the
 * list that getAll returns. init must run after setLocations, and getAll returns null until init
 * has run.
 */
package org.syravel.commons.gwt.server.service.about;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.syravel.commons.gwt.shared.model.about.AboutModel;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.core.io.Resource;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AboutService implements org.syravel.commons.gwt.shared.service.AboutService {

	private static final Logger LOGGER = LoggerFactory.getLogger(AboutService.class);

	public static final String XML_FILE_EXTENSION = ".xml";

	public static final String MODULE_NAME = "module_name";

	public static final String MODULE_VERSION = "module_version";

	public static final String BUILD_NUM = "build_num";

	public static final String BUILD_DATE = "build_date";

	public static final String BUILD_SERVER = "build_at";

	private Resource[] locations;

	private List<AboutModel> infos;

	protected void init() {
		final List<AboutModel> result = new ArrayList<>();
		if (locations != null) {
			// A single Properties object is reused for every resource and emptied after each one.
			final Properties props = new Properties();
			for (final Resource location : locations) {
				try (final InputStream is = location.getInputStream()) {
					// The format is chosen by a case-sensitive ".xml" suffix on the file name;
					// anything else is read as key=value properties.
					if (location.getFilename().endsWith(XML_FILE_EXTENSION)) {
						props.loadFromXML(is);
					} else {
						props.load(is);
					}
					result.add(createModel(props, location));
				} catch (final IOException e) {
					// An unreadable resource is logged and skipped, so the list can be shorter
					// than locations.
					LOGGER.warn("Can't read the about resource {}", location, e);
				}
				finally {
					// Without this clear, a key in one file would carry into the next file's model
					// whenever the next file lacks that key.
					props.clear();
				}

			}
		}
		// Assigned only after the loop, so getAll never sees a partly built list.
		infos = result;
	}

	@Override
	@RequestMapping(value = "/about/all", method = RequestMethod.GET)
	public List<AboutModel> getAll() {
		return infos;
	}

	private static AboutModel createModel(final Properties props, final Resource location) {
		final AboutModel result = new AboutModel();
		// Each missing key falls back to "Undefined".
		result.setBuildDate(props.getProperty(BUILD_DATE, "Undefined"));
		result.setBuildNum(props.getProperty(BUILD_NUM, "Undefined"));
		String property = props.getProperty(MODULE_NAME, "Undefined");
		// An unfiltered build placeholder is replaced by the resource's description, so the module
		// still gets a recognisable name.
		if (property.equals("${project.name}")) {
			property = location.getDescription();
		}
		result.setModuleName(property);
		result.setModuleVersion(props.getProperty(MODULE_VERSION, "Undefined"));
		result.setBuildServer(props.getProperty(BUILD_SERVER, "Undefined"));
		return result;
	}

	@Required
	public void setLocations(final Resource[] locations) {
		this.locations = locations;
	}
}
