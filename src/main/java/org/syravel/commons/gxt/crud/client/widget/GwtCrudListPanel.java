package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HorizontalPanel;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

/**
 * List area of a CRUD view: a tool bar above the list component. The tool bar holds the add and
 * delete buttons the config enables; they fire the create and delete events of the config.
 */
public abstract class GwtCrudListPanel<M extends IDomainNewModel<?>> extends Composite {

	@Nonnull
	private final GwtCrudComponent<M> listComponent;
	@Nonnull
	private final HorizontalPanel toolBar = new HorizontalPanel();

	/**
	 * The buttons are added here, in the super constructor, so they come before anything a
	 * subclass adds to the tool bar.
	 */
	public GwtCrudListPanel(@Nonnull final GwtCrudConfig<M> config, @Nonnull final GwtCrudComponent<M> listComponent, @Nonnull final Bus bus) {
		this.listComponent = listComponent;
		if (config.isAddEnable()) {
			// A new create event is made on each click; the button is shown only when the config
			// enables adding.
			this.toolBar.add(new Button(CrudRs.TXT.addButton(), (final ClickEvent event) -> bus.fire(config.getCrudEventType().createCreateEvent())));
		}
		if (config.isDeleteEnable()) {
			this.toolBar.add(new Button(CrudRs.TXT.deleteAction(), (final ClickEvent event) -> bus.fire(config.getCrudEventType().createDeleteEvent())));
		}
		// FlowPanel keeps the order of adding, so the tool bar sits above the list.
		final FlowPanel panel = new FlowPanel();
		panel.add(this.toolBar);
		panel.add(listComponent);
		initWidget(panel);
		// Set after initWidget, because a Composite has no element for style names before then.
		addStyleName("gwtCrudListPanel");
	}

	@Nonnull
	public GwtCrudComponent<M> getListComponent() {
		return this.listComponent;
	}

	@Nonnull
	protected HorizontalPanel getToolBar() {
		return this.toolBar;
	}

}
