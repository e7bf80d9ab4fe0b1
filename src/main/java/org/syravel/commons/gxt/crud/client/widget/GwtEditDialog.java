/*
 * Puts the edit panel above submit and cancel buttons in a dialog; editItem sets the caption from
 * whether the model has an id, then hands the model to the panel.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.FlowPanel;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

/**
 * Modal dialog around an edit panel: save closes it once the server has taken the model, cancel
 * discards the edits and closes it.
 */
public class GwtEditDialog<M extends IDomainNewModel<?>> extends DialogBox {

	@Nonnull
	private final GwtCrudEditPanel<?, M, ?> editPanel;

	public GwtEditDialog(@Nonnull final GwtCrudEditPanel<?, M, ?> editPanel) {
		// No auto-hide and modal, with the glass covering the page behind.
		super(false, true);
		this.editPanel = editPanel;
		setGlassEnabled(true);
		final FlowPanel buttons = new FlowPanel();
		// hide is the command that submitAction runs only after the server succeeds.
		buttons.add(new Button(CrudRs.TXT.submitButton(), (final ClickEvent event) -> editPanel.submitAction(this::hide)));
		buttons.add(new Button(CrudRs.TXT.cancelButton(), (final ClickEvent event) -> {
			editPanel.rejectAction();
			hide();
		}));
		final FlowPanel content = new FlowPanel();
		content.add(editPanel);
		content.add(buttons);
		setWidget(content);
	}

	public void editItem(@Nonnull final M item) {
		// No id means a new model, so the create caption is shown.
		setText(item.getId() == null ? CrudRs.TXT.createNewDialog() : CrudRs.TXT.editDialog());
		this.editPanel.editItem(item);
	}

}
