package org.syravel.commons.flexess.service;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.model.ObjectNotFoundException;
import org.syravel.flexess.core.services.IRoleService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class RoleAdapter extends AbstractFlexessAdapter<RoleModel, IRoleMetaInfo> {

	private static final Logger LOGGER = LoggerFactory.getLogger(RoleAdapter.class);

	public RoleAdapter() {

	}

	@Autowired
	@Qualifier("flexess_core_roleService")
	private IRoleService roleService;

	@Override
	protected RoleModel createModel() {
		return new RoleModel();
	}

	@Override
	public RoleModel toGwt(final IRoleMetaInfo role) {
		final RoleModel result = super.toGwt(role);
		result.setName(role.getName());
		result.setModelId(role.getModelId());
		return result;
	}

	@Override
	public IRoleMetaInfo toDomain(final RoleModel model) {
		// Throws a RuntimeException when the model is null, when either id is null, or when the
		// lookup finds nothing.
		return Optional.ofNullable(model).flatMap(r -> getRole(r)).orElseThrow(RuntimeException::new);
	}

	private Optional<IRoleMetaInfo> getRole(@Nonnull final RoleModel model) {
		// If the model id or the role id is null, the result is empty and the service is not
		// called.
		return Optional.ofNullable(model.getModelId()).flatMap(m -> Optional.ofNullable(model.getId()).flatMap(r -> getRole(m, r)));
	}

	@Nonnull
	private Optional<IRoleMetaInfo> getRole(@Nonnull final String modelId, @Nonnull final String roleid) {
		try {
			return roleService.getRole(modelId, roleid);
		} catch (final ObjectNotFoundException e) {
			LOGGER.error("Can't get role {} for model {}", roleid, modelId, e); //$NON-NLS-1$
			return Optional.empty();
		}
	}

}
