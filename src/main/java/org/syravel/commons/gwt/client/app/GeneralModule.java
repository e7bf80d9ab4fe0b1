/*
 * Plain module descriptor with a name, group and id, plus an optional description and icon. It
 * never supports offline use. Equality and hashing depend on the module id alone.
 */
package org.syravel.commons.gwt.client.app;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gwt.resources.client.ImageResource;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.base.resource.BaseRs;

public class GeneralModule implements IAppModule {

	@Nonnull
	private final String group;
	@Nonnull
	private final String name;
	@Nonnull
	private final String moduleId;
	@Nonnull
	private String moduleDescription = ""; //$NON-NLS-1$

	@Nullable
	private ImageResource icon = null;

	private final boolean supportOffline;

	public GeneralModule(@Nonnull final String moduleId) {
		// The single id also serves as the display name and the group.
		this(moduleId, moduleId, moduleId);
	}

	public GeneralModule(@Nonnull final String name, @Nonnull final String group, @Nonnull final String moduleId) {
		this.name = name;
		this.group = group;
		this.moduleId = moduleId;
		// Fixed at false, so the controller hides these modules in offline mode.
		this.supportOffline = false;
	}

	@Override
	@Nonnull
	public String getModuleId() {
		return moduleId;
	}

	@Override
	@Nonnull
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		// An empty description falls back to the localized no-description text.
		return moduleDescription.isEmpty() ? BaseRs.TXT.noDescription() : moduleDescription;
	}

	public void setModuleDescription(@Nonnull final String moduleDescription) {
		this.moduleDescription = moduleDescription;
	}

	@Override
	public ImageResource getIcon() {
		return icon;
	}

	public void setIcon(@Nullable final ImageResource icon) {
		this.icon = icon;
	}

	@Override
	public String toString() {
		// The group is not included in this text.
		return MoreObjects.toStringHelper(this).add("name", name).add("moduleId", moduleId).add("moduleDescription", moduleDescription).add("icon", icon).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public int hashCode() {
		// Hashing only the id matches equals, so two modules with the same id count as one in sets
		// even if other fields differ.
		return Objects.hashCode(getModuleId());
	}

	@Override
	public boolean equals(final Object object) {
		if (object instanceof GeneralModule) {
			final GeneralModule that = (GeneralModule) object;
			return Objects.equal(this.getModuleId(), that.getModuleId());
		}
		return false;
	}

	@Override
	public boolean supportsOffline() {
		return supportOffline;
	}

	@Override
	public String getGroup() {
		return group;
	}

}
