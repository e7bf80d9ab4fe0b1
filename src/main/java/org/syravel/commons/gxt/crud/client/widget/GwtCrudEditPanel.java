/*
 * Binds one model to a form through a SimpleBeanEditorDriver: editItem hands the model to the
 * driver, subclasses build the form with addTab, and submitAction flushes the widgets and sends
 * the result through a RestyGWT proxy of the configured service. The request's callback fires the
 * config's event on the bus, then runs the command the caller passed, such as a dialog's hide. The
 * driver's edit and flush are called here but it is never initialized here, so that has to happen
 * before editItem.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.common.base.Objects;
import com.google.gwt.dom.client.Style;
import com.google.gwt.editor.client.Editor;
import com.google.gwt.editor.client.SimpleBeanEditorDriver;
import com.google.gwt.text.shared.Renderer;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.TabLayoutPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.ValueLabel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

/**
 * Editor form for one domain model, built from tabs. Submit sends the edited model to the
 * configured service, create for a model without id and update otherwise, and fires the matching
 * complete event.
 */
public abstract class GwtCrudEditPanel<T, M extends IDomainNewModel<T>, D extends SimpleBeanEditorDriver<M, ? extends GwtCrudEditPanel<T, M, D>>> extends Composite implements Editor<M> {

	/**
	 * The GWT Editor framework binds this to the model's id through its field name; a ValueLabel
	 * only displays the value.
	 */
	public ValueLabel<T> id;
	public TextBox name;

	private final GwtCrudConfig<M> config;
	private final D driver;
	private final boolean showId;
	private final List<BaseTabItem<?>> tabs = new ArrayList<BaseTabItem<?>>();
	private final SimplePanel content = new SimplePanel();
	/**
	 * Last model given to editItem; editItem compares against it and rejectAction loads it into
	 * the form again.
	 */
	private M model;
	private final Renderer<T> idRenderer;
	@Nonnull
	private final Bus bus;

	/**
	 * initWidget must come before addStyleName, since a Composite has no element until its widget
	 * is set; config id "user" gives the style name "userEditPanel".
	 */
	public GwtCrudEditPanel(final D driver, final GwtCrudConfig<M> config, final boolean showId, final Renderer<T> idRenderer, @Nonnull final Bus bus) {
		this.driver = driver;
		this.config = config;
		this.showId = showId;
		this.idRenderer = idRenderer;
		this.bus = bus;
		initWidget(this.content);
		addStyleName(config.getId() + "EditPanel");
		this.id = new ValueLabel<T>(this.idRenderer);
		this.name = new TextBox();
	}

	public void editItem(final M m) {
		// Compared with equals, so passing the model already shown, or an equal one, keeps the
		// form and its unsaved input; null clears the stored model but leaves the form as it is.
		if (!Objects.equal(this.model, m)) {
			this.model = m;
			if (m != null) {
				this.driver.edit(m);
			}
		}
	}

	/**
	 * Runs the command once the server has taken the model; a failure is shown and the form stays
	 * as it is.
	 */
	protected void submitAction(@Nonnull final Command done) {
		// flush writes the widget values into the edited object and returns it; null leaves
		// nothing to send, so neither a request nor the command runs.
		final M editedModel = this.driver.flush();
		if (editedModel != null) {
			if (this.driver.hasErrors()) {
				Window.alert(CrudRs.TXT.fixErrors());
			} else if (editedModel.getId() == null) {
				// REST.withCallback(...).call returns a service proxy whose next method call is
				// sent with this callback, so create is called on it right after.
				final PageCrudDomainRestService<? extends PageCrudRestLoadConfig<M>, M> service = REST.withCallback(new AbstractMethodCallback<M>(this.bus) {

					@Override
					public void onSuccess(final Method method, final M response) {
						// The server returns the created model with its id, and that goes into the
						// event; the event fires before done, so listeners see it before the
						// dialog closes.
						this.bus.fire(GwtCrudEditPanel.this.config.getCrudEventType().createCreateCompleteEvent(response));
						done.execute();
					}

					@Override
					public void onFailure(final Method method, final Throwable exception) {
						Window.alert(CrudRs.TXT.cantCreateObject(exception.getLocalizedMessage()));
					}
				}).call(this.config.getService());
				service.create(editedModel);
			} else {
				final PageCrudDomainRestService<? extends PageCrudRestLoadConfig<M>, M> service = REST.withCallback(new AbstractMethodCallback<Void>(this.bus) {

					@Override
					public void onSuccess(final Method method, final Void response) {
						this.bus.fire(GwtCrudEditPanel.this.config.getCrudEventType().createUpdateCompleteEvent(editedModel));
						done.execute();
					}

					@Override
					public void onFailure(final Method method, final Throwable exception) {
						Window.alert(CrudRs.TXT.cantUpdateObject(String.valueOf(editedModel.getName()), exception.getLocalizedMessage()));
					}
				}).call(this.config.getService());
				service.update(editedModel);
			}
		}
	}

	protected void rejectAction() {
		this.driver.edit(this.model);
	}

	protected void addTab(final BaseTabItem<?> tab) {
		this.tabs.add(tab);
		updateTabs();
	}

	private void updateTabs() {
		// A single tab is shown without a tab bar. With two or more, tabs marked as a separate
		// form are left out: a general tab plus a separate one gives a tab panel holding only the
		// general tab.
		if (this.tabs.size() == 1) {
			this.content.setWidget(this.tabs.get(0).getRootWidget());
		} else {
			final TabLayoutPanel tabPanel = new TabLayoutPanel(1.5, Style.Unit.EM);
			// A layout panel takes no size from its content.
			tabPanel.setSize("40em", "30em");
			for (final BaseTabItem<?> tabItem : this.tabs) {
				if (!tabItem.isSeparateForm()) {
					tabPanel.add(tabItem.getRootWidget(), tabItem.getTabName());
				}
			}
			this.content.setWidget(tabPanel);
		}
	}

	protected TabItem createGeneralTab() {
		final TabItem tab = new TabItem(CrudRs.TXT.generalSetting());
		if (this.showId) {
			tab.addField(this.id, CrudRs.TXT.id());
		}
		tab.addField(this.name, CrudRs.TXT.name());

		return tab;
	}

}
