/*
 * Serializable holder of one module's build information: five strings, each null until set, each
 * with a plain getter and setter. All fields are kept as text, so the build number and the build
 * date are stored as given and are neither parsed nor checked here.
 */
package org.syravel.commons.gwt.shared.model.about;

import java.io.Serializable;

/**
 * Build information of one module, as read from its build properties.
 */
public class AboutModel implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while the fields stay the
	 * same.
	 */
	private static final long serialVersionUID = -2307585124905163375L;

	private String moduleName;
	private String moduleVersion;
	private String buildNum;
	private String buildDate;
	private String buildServer;

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(final String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleVersion() {
		return moduleVersion;
	}

	public void setModuleVersion(final String moduleVersion) {
		this.moduleVersion = moduleVersion;
	}

	public String getBuildNum() {
		return buildNum;
	}

	public void setBuildNum(final String buildNum) {
		this.buildNum = buildNum;
	}

	public String getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(final String buildDate) {
		this.buildDate = buildDate;
	}

	public String getBuildServer() {
		return buildServer;
	}

	public void setBuildServer(final String buildServer) {
		this.buildServer = buildServer;
	}

}
