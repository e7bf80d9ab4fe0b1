/*
 * Base view for CRUD screens that wraps a list panel in a styled container and runs the client
 * side of deletion. Deletion runs in three steps. getItemsToDelete reads the list selection,
 * checkDeleteContions vets the first selected item and may stop, and onDelete shows a confirmation
 * box that runs the controller's DeleteCommand loaded with the whole selection. The update and
 * refresh methods ask the list component to reload or redraw after server changes. Editing and
 * adding are left to subclasses.
 */
package org.syravel.commons.gxt.crud.client.mvc;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.AbstractView;
import org.syravel.commons.gwt.client.widget.ConfirmationBox;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudComponent;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudListPanel;

public abstract class GwtAbstractCrudCustomView<M extends IDomainNewModel<?>> extends AbstractView<GwtAbstractCrudCustomController<M, ?>> {

	@Nonnull
	private final SimplePanel			container;
	@Nonnull
	private final GwtCrudListPanel<M>	listPanel;

	private final GwtCrudConfig<M>		config;
	private final ConfirmationBox		deleteConfirmation;

	public GwtAbstractCrudCustomView(@Nonnull final GwtAbstractCrudCustomController<M, ?> controller, final GwtCrudConfig<M> config, @Nonnull final GwtCrudListPanel<M> listPanel) {
		super(controller);
		this.config = config;
		this.listPanel = listPanel;
		// setup container
		this.container = new SimplePanel();
		this.container.addStyleName("gwtCrudView");
		this.container.setWidget(listPanel);
		// The controller id is added as a second style class so each screen's container can be
		// styled on its own.
		this.container.addStyleName(controller.getId());
		this.deleteConfirmation = new ConfirmationBox(CrudRs.TXT.deleteAction());
	}

	public void getItemsToDelete(final GwtAbstractCrudCustomController<M, ?>.DeleteCommand command) {
		final GwtCrudComponent<M> listComponent = this.listPanel.getListComponent();
		final List<M> result = listComponent.getSelectedItem();
		// With no selection nothing happens: no check runs and no dialog opens.
		if (result == null || result.isEmpty()) {
			return;
		}
		// Only the first selected item reaches the check, so an override sees just that one even
		// for a multi-selection; the wrapped command defers onDelete until the check passes.
		checkDeleteContions(result.get(0), new Command() {

			@Override
			public void execute() {
				onDelete(result, command);
			}

		});
	}

	/**
	 * Check delete conditions and launch command if there are no problems with delete
	 *
	 * @param selected
	 *            candidate model to delete
	 * @param command
	 *            to execute if there are no problems with delete
	 */
	protected void checkDeleteContions(@Nonnull final M selected, @Nonnull final Command command) {
		command.execute();
	}

	public void onDelete(final List<M> toDelete, final GwtAbstractCrudCustomController<M, ?>.DeleteCommand command) {
		final M selected = toDelete.get(0);
		// Example: three selected items give the plural title and a confirmation carrying the
		// count "3"; a single item gets the singular title and a message naming it.
		SafeHtml title = toDelete.size() == 1 ? CrudRs.TXT.deleteRecord() : CrudRs.TXT.deleteRecords();
		SafeHtml confirmation = CrudRs.TXT.deleteRecordsConfirm(String.valueOf(toDelete.size()));
		if (toDelete.size() == 1) {
			final Object obj = selected.getName();
			// Falls back to the model's toString when getName returns null.
			final String name = obj != null ? obj.toString() : selected.toString();
			confirmation = CrudRs.TXT.deleteRecordConfirm(name);
		}
		// setItems returns the command itself, so the confirmation box receives a command that
		// already holds the items it will remove.
		this.deleteConfirmation.show(title, confirmation, command.setItems(toDelete));
	}

	public void updateItemList() {
		final GwtCrudComponent<M> listComponent = this.listPanel.getListComponent();
		final List<M> result = listComponent.getSelectedItem();
		// Reloads with the first selected item as the target, or with null when the selection is
		// empty.
		listComponent.reload(result.stream().findFirst().orElse(null));
	}

	public void updateItemList(final M target) {
		final GwtCrudComponent<M> listComponent = this.listPanel.getListComponent();
		listComponent.reload(target);
	}

	public void refreshItemList() {
		final GwtCrudComponent<M> listComponent = this.listPanel.getListComponent();
		listComponent.refresh();
	}

	public abstract void editItem(@Nonnull M item);

	public abstract void addItem();

	public GwtCrudConfig<M> getConfig() {
		return this.config;
	}

	@Nonnull
	public GwtCrudListPanel<M> getListPanel() {
		return this.listPanel;
	}

	@Nonnull
	public Widget getContent() {
		return this.container;
	}

}
