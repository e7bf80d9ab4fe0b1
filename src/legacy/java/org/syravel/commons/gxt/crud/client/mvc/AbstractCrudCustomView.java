/*
 * Base CRUD view that places a list panel in the center of a bordered border layout and handles
 * the client side of deletion. A delete request goes from getItemsToDelete through the overridable
 * checkDeleteContions hook, then to onDelete's confirmation box. On YES it goes into the
 * controller's DeleteCommand, whose success callback calls updateItemList to reload the list and
 * restore the selection by position. Subclasses supply editItem and addItem.
 */
package org.syravel.commons.gxt.crud.client.mvc;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.UIObject;
import com.sencha.gxt.widget.core.client.Dialog;
import com.sencha.gxt.widget.core.client.box.ConfirmMessageBox;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.event.DialogHideEvent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.AbstractView;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;
import org.syravel.commons.gxt.crud.client.widget.CrudListPanel;
import org.syravel.commons.gxt.crud.client.widget.ICrudComponent;

public abstract class AbstractCrudCustomView<M extends IDomainNewModel<?>> extends AbstractView<AbstractCrudCustomController<M, ?>> {

	private static Logger logger = Logger.getLogger(AbstractCrudCustomView.class.getName());

	@Nonnull
	private final BorderLayoutContainer container;

	private final CrudListPanel<M> listPanel;

	private final ICrudConfig<M> config;

	public AbstractCrudCustomView(@Nonnull final AbstractCrudCustomController<M, ?> controller, final ICrudConfig<M> config, final CrudListPanel<M> listPanel) {
		super(controller);
		this.config = config;
		this.listPanel = listPanel;
		container = new BorderLayoutContainer();
		// Do it for debug otherwise it may not be possible to distiguish between similar views
		container.setId("crudView_" + controller.getId());
		container.setBorders(true);
		final BorderLayoutContainer.BorderLayoutData centerData = new BorderLayoutContainer.BorderLayoutData();
		container.setCenterWidget(listPanel, centerData);
	}

	@Override
	public void showContent() {
		// The parent's offset height is read before super.showContent and then set on the content,
		// so the container fills the parent's height. Content is shown and sized only when the
		// parent is a UIObject.
		final HasWidgets.ForIsWidget parentContainer = getParentContainer();
		if (parentContainer instanceof UIObject) {
			int offsetHeight = ((UIObject) parentContainer).getOffsetHeight();
			super.showContent();
			getContent().setHeight(offsetHeight);
		}
	}

	/**
	 * Works on the list's current selection, and with nothing selected it returns without any
	 * prompt. Only the first selected item is passed to the check hook, but the whole selection is
	 * deleted if the hook runs its command.
	 */
	public void getItemsToDelete(final AbstractCrudCustomController<M, ?>.DeleteCommand command) {
		final ICrudComponent<M> listComponent = listPanel.getListComponent();
		final List<M> result = listComponent.getSelectionModel().getSelectedItems();
		if (result.isEmpty()) {
			return;
		}
		checkDeleteContions(result.get(0), new Command() {

			@Override
			public void execute() {
				onDelete(result, command);
			}
		});
	}

	/**
	 * Override if you want custom checks for test modle to delete.<br>
	 * You should call command.execute() inside if you allow deletion.<br>
	 * Executes the command without checks by default.
	 * @param model test model
	 * @param command command
	 */
	protected void checkDeleteContions(@Nonnull final M model, @Nonnull final Command command) {
		command.execute();
	}

	/**
	 * Title and message depend on the selection size. For 3 items it uses the plural title and a
	 * message with "3". For one item it uses the singular title and a message with the item's
	 * name, or its toString when getName returns null.
	 */
	public void onDelete(final List<M> toDelete, final AbstractCrudCustomController<M, ?>.DeleteCommand command) {

		final M selected = toDelete.get(0);
		SafeHtml title = toDelete.size() == 1 ? CrudRs.TXT.deleteRecord() : CrudRs.TXT.deleteRecords();
		SafeHtml confirmation = CrudRs.TXT.deleteRecordsConfirm(String.valueOf(toDelete.size()));
		if (toDelete.size() == 1) {
			Object obj = selected.getName();
			String name = obj != null ? obj.toString() : selected.toString();
			confirmation = CrudRs.TXT.deleteRecordConfirm(name);
		}
		final ConfirmMessageBox box = new ConfirmMessageBox(title, confirmation);
		box.addDialogHideHandler(new DialogHideEvent.DialogHideHandler() {

			@Override
			public void onDialogHide(final DialogHideEvent event) {
				final Dialog.PredefinedButton button = event.getHideButton();
				// Only the YES button deletes; any other button, or a hide with no button, leaves
				// the items in place.
				if ((button != null) && Dialog.PredefinedButton.YES.equals(button)) {
					command.setItems(toDelete).execute();
				}
			}
		});
		box.show();
	}

	/**
	 * Reselects by position, not by item. The index of the first selected row is taken before the
	 * reload, or 0 with no selection, and the row at that index is selected afterwards. After
	 * deleting the item at index 3, the row that moves into index 3 becomes selected.
	 */
	public void updateItemList() {
		final ICrudComponent<M> listComponent = listPanel.getListComponent();
		final List<M> selected = listComponent.getSelectionModel().getSelectedItems();
		final int selectionIndex = selected.isEmpty() ? 0 : listComponent.getStore().indexOf(selected.get(0));
		listComponent.getLoader().load();
		// Deferred, so the selection runs after the current event handling rather than straight
		// after the load call.
		Scheduler.get().scheduleDeferred(new Command() {
			@Override
			public void execute() {
				logger.log(Level.FINE, CrudRs.FMT.log(selectionIndex));
				listComponent.getSelectionModel().select(selectionIndex, false);
			}
		});
	}

	public abstract void editItem(M element);

	public abstract void addItem();

	public ICrudConfig<M> getConfig() {
		return config;
	}

	public CrudListPanel<M> getListPanel() {
		return listPanel;
	}
	
	@Override
	@Nonnull
	public BorderLayoutContainer getContent() {
		return container;
	}
}
