/*
 * Base for an application's view, bound to its controller and an event bus; it reports changes to
 * offline mode as an info message and leaves to subclasses showing the about info, receiving the
 * module list, switching, showing and hiding modules by id, and setting the title.
 */
package org.syravel.commons.gwt.client.app;

import com.google.gwt.safehtml.shared.SafeHtml;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.base.resource.BaseRs;
import org.syravel.commons.gwt.client.mvc.AbstractView;
import org.syravel.commons.gwt.client.mvc.event.Bus;

public abstract class AbstractAppView<C extends AbstractAppController> extends AbstractView<C> {

	@Nonnull
	protected final Bus bus;

	public AbstractAppView(@Nonnull C controller, @Nonnull Bus bus) {
		super(controller);
		this.bus = bus;
	}

	public void onChangeOfflineMode(boolean isOffline) {
		// The message text comes from BaseRs.TXT and depends on the offline flag.
		showInfo(BaseRs.TXT.offlineMode(isOffline));
	}

	public abstract void showAbout();

	public abstract boolean switchToModule(@Nonnull String moduleId);

	public abstract boolean showModule(@Nonnull String moduleId);

	public abstract boolean hideModule(@Nonnull String moduleId);

	public abstract void initModules(List<IAppModule> modules);

	protected abstract void updateAppTitle(@Nullable SafeHtml currentViewTitle);

}
