package org.syravel.commons.gwt.client.gin;

import com.google.gwt.inject.client.AbstractGinModule;

/**
 * GIN module that may be installed more than once: modules with the same id are equal, so GIN
 * (Guice) keeps only the first install and the bindings are not declared twice.
 */
public abstract class InstallableGinModule extends AbstractGinModule {

	/**
	 * @return id unique among the installable modules
	 */
	protected abstract String getId();

	@Override
	public int hashCode() {
		// Must agree with equals. Both rely on getId alone, so getId must not return null.
		return getId().hashCode();
	}

	@Override
	public boolean equals(final Object object) {
		if (object instanceof InstallableGinModule) {
			return getId().equals(((InstallableGinModule) object).getId());
		}
		return false;
	}

}
