package org.syravel.commons.gwt.shared.service.ref;

import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.model.ref.BusinessTypeModel;
import org.syravel.commons.gwt.shared.service.ReadDomainRestService;

/**
 * The Interface RefService.
 */
public interface RefService extends ReadDomainRestService<PageCrudRestLoadConfigBean<BusinessTypeModel>, BusinessTypeModel> {

	/**
	 * Base path of this service; the method paths below are appended to it, so a lookup by code
	 * resolves to "/ref/byCode/{code}".
	 */
	public static final String SRV_PATH = "/ref";

	/**
	 * The "{code}" placeholder is filled from the code argument of getByCode.
	 */
	static final String M_R_BY_CODE = "/byCode/{code}";

	/**
	 * Gets the model by code.
	 *
	 * @param code
	 *            the code
	 * @return the model with the given code
	 */
	public BusinessTypeModel getByCode(String code);
}
