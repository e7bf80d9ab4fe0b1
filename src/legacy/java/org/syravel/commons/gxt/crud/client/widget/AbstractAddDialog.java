/*
 * Builds a modal creation dialog whose form rows come from a map of field descriptors and whose
 * button bar holds a status indicator, a submit button and a cancel button. The constructor lays
 * out the fields. Submitting marks the status busy, disables the bar and hands off to the
 * subclass's createObject, while cancel only hides the dialog.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.sencha.gxt.widget.core.client.Dialog;
import com.sencha.gxt.widget.core.client.Status;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.syravel.commons.gwt.client.widget.FieldDescriptor;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

public abstract class AbstractAddDialog extends Dialog {

	private Status status;
	private Button cancel;
	private Button submit;

	private final Map<String, FieldDescriptor<?, ?>> fields;

	public AbstractAddDialog() {
		setHeading(CrudRs.TXT.createNewDialog());
		setModal(true);
		setBlinkModal(true);
		setBodyBorder(true);

		setBodyStyle("padding: 8px;background: none");

		setWidth(350);

		final VerticalLayoutContainer fieldContainer = new VerticalLayoutContainer();
		// Rows follow the map's iteration order, and the default LinkedHashMap keeps insertion
		// order, so fields appear in the order they were put.
		fields = creteFormFields();
		boolean focus = true;
		for (final FieldDescriptor<?, ?> field : fields.values()) {
			// Only the first field in iteration order receives initial focus; with an empty map no
			// focus widget is set.
			if (focus) {
				focus = false;
				setFocusWidget(field.getField().asWidget());
			}
			final FlowPanel panel = new FlowPanel();
			panel.add(new Label(field.getLabel().asString()));
			panel.add(field.getField());
			fieldContainer.add(panel);
		}

		add(fieldContainer);
	}

	protected Map<String, FieldDescriptor<?, ?>> creteFormFields() {
		final Map<String, FieldDescriptor<?, ?>> formFields = new LinkedHashMap<String, FieldDescriptor<?, ?>>();
		final FieldDescriptor<String, TextBox> field = new FieldDescriptor<String, TextBox>(CrudRs.TXT.nameField(), new TextBox(), "DomainId.name.name()");
		// Keyed by the descriptor's path, so two descriptors with the same path leave only the
		// later one in the form.
		formFields.put(field.getPath(), field);
		return formFields;
	}

	@Override
	protected void createButtons() {
		// Each widget is created only while its field is still null, so a repeated call adds
		// nothing to the bar a second time; until the first call, getStatus and getSubmit return
		// null.
		if (status == null) {
			status = new Status();
			getButtonBar().add(status);
		}

		if (submit == null) {
			submit = new Button(CrudRs.TXT.submitButton(), new ClickHandler() {

				@Override
				public void onClick(final ClickEvent event) {
					onSubmit();
				}
			});
			getButtonBar().add(submit);
		}

		if (cancel == null) {
			cancel = new Button(CrudRs.TXT.cancelButton(), new ClickHandler() {
				@Override
				public void onClick(final ClickEvent event) {
					hide();
				}
			});

			getButtonBar().add(cancel);
		}
	}

	protected void onSubmit() {
		status.setBusy(CrudRs.TXT.pleaseWait());
		// Nothing in this class re-enables the bar or clears the busy status afterwards.
		getButtonBar().disable();
		createObject();
	}

	protected abstract void createObject();

	public Status getStatus() {
		return status;
	}

	public Button getSubmit() {
		return submit;
	}

	public Map<String, FieldDescriptor<?, ?>> getFields() {
		return fields;
	}

}
