package org.syravel.commons.gwt.shared.service.setting;

import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.model.setting.SettingModel;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;

/**
 * The Interface SettingService.
 */
public interface SettingService extends PageCrudDomainRestService<PageCrudRestLoadConfigBean<SettingModel>, SettingModel> {

	/**
	 * Base path of this service; method paths are appended to it, so a lookup by name resolves to
	 * "/settings/byName/{name}".
	 */
	public static final String SRV_PATH = "/settings";

	/**
	 * The "{name}" placeholder is filled from the name argument of getValue.
	 */
	static final String M_R_BY_NAME = "/byName/{name}";

	/**
	 * Gets the setting value.
	 *
	 * @param name
	 *            the name
	 * @param defaultValue
	 *            the default value
	 * @return the setting value
	 */
	String getValue(String name, String defaultValue);

}
