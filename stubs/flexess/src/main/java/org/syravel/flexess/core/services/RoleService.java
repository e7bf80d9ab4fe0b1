/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.syravel.flexess.core.event.DeployedModelEvent;
import org.syravel.flexess.core.event.ModelsLoadedEvent;
import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.model.ObjectNotFoundException;
import org.syravel.flexess.core.model.RoleMetaInfo;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * The models and their roles come from the program's configuration: model id -> role id -> role name.
 * Once its context has started, it announces each model as deployed, then that all are loaded.
 */
public class RoleService implements IRoleService, ApplicationListener<ContextRefreshedEvent> {

	private final Map<String, Map<String, IRoleMetaInfo>> models = new LinkedHashMap<>();

	private boolean loaded;

	@Override
	public Optional<IRoleMetaInfo> getRole(String modelId, String roleId) throws ObjectNotFoundException {
		Map<String, IRoleMetaInfo> roles = models.get(modelId);
		if (roles == null) {
			throw new ObjectNotFoundException("No model " + modelId); //$NON-NLS-1$
		}
		return Optional.ofNullable(roles.get(roleId));
	}

	@Override
	public List<IRoleMetaInfo> getRoles() {
		List<IRoleMetaInfo> result = new ArrayList<>();
		models.values().forEach(roles -> result.addAll(roles.values()));
		return Collections.unmodifiableList(result);
	}

	public void setModels(Map<String, Map<String, String>> config) {
		models.clear();
		config.forEach((modelId, roles) -> {
			Map<String, IRoleMetaInfo> modelRoles = new LinkedHashMap<>();
			roles.forEach((id, name) -> modelRoles.put(id, new RoleMetaInfo(modelId, id, name)));
			models.put(modelId, modelRoles);
		});
	}

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		ApplicationContext context = event.getApplicationContext();
		// a child context (e.g. the servlet's) refreshing later announces nothing again
		synchronized (this) {
			if (loaded) {
				return;
			}
			loaded = true;
		}
		for (String modelId : models.keySet()) {
			context.publishEvent(new DeployedModelEvent(this, modelId));
		}
		context.publishEvent(new ModelsLoadedEvent(this));
	}
}
