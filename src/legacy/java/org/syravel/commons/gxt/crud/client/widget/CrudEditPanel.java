/*
 * Edit form for one domain item, wired to a bean editor driver, a store, a CRUD config and an
 * event bus. editItem loads a changed item into the driver and, in docked mode, installs a global
 * mouse/touch preview that treats a press outside the panel or its custom elements as leaving the
 * form. Leaving with unsaved changes asks whether to save, discard or keep editing. Submit writes
 * through the config's service, then updates the store; both submit and reset end by removing the
 * preview and firing an update-complete event.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.dom.client.Style;
import com.google.gwt.editor.client.Editor;
import com.google.gwt.editor.client.SimpleBeanEditorDriver;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.text.shared.Renderer;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.TabLayoutPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.ValueLabel;
import com.sencha.gxt.data.shared.Store;
import com.sencha.gxt.widget.core.client.Dialog;
import com.sencha.gxt.widget.core.client.FramedPanel;
import com.sencha.gxt.widget.core.client.box.AlertMessageBox;
import com.sencha.gxt.widget.core.client.box.MessageBox;
import com.sencha.gxt.widget.core.client.event.DialogHideEvent;
import com.sencha.gxt.widget.core.client.form.FormPanelHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

public abstract class CrudEditPanel<T, M extends IDomainNewModel<T>, D extends SimpleBeanEditorDriver<M, ? extends CrudEditPanel<T, M, D>>> extends FramedPanel implements Editor<M> {

	public ValueLabel<T> id;
	public TextBox name;

	private final Store<M> store;
	private final ICrudConfig<M> config;
	private final D driver;
	private final boolean showId;
	private final List<BaseTabItem<?>> tabs = new ArrayList<BaseTabItem<?>>();
	private HandlerRegistration nativePreviewHandlerRegistration;
	private M model;
	private final Renderer<T> idRenderer;
	@Nonnull
	private final Bus bus;

	public CrudEditPanel(final D driver, final Store<M> store, final ICrudConfig<M> config, final boolean showId, final Renderer<T> idRenderer, @Nonnull final Bus bus) {
		this.driver = driver;
		this.store = store;
		this.config = config;
		this.showId = showId;
		this.idRenderer = idRenderer;
		this.bus = bus;
		addStyleName(config.getId() + "EditPanel");
		setHeaderVisible(false);
		initForm();
	}

	public void editItem(final M m) {
		updateHandlers(true);
		// The driver is only re-edited when the item differs by Objects.equal; a null item is
		// stored but not pushed to the driver, and the preview handler is refreshed in every case.
		if (!Objects.equal(model, m)) {
			model = m;
			if (m != null) {
				driver.edit(m);
			}
		}
	}

	private void initForm() {
		if (config.isEditDocked()) {
			addButton(new Button(CrudRs.TXT.submitButton(), new ClickHandler() {
				@Override
				public void onClick(final ClickEvent event) {
					submitAction();
				}
			}));

			addButton(new Button(CrudRs.TXT.resetButton(), new ClickHandler() {
				@Override
				public void onClick(final ClickEvent event) {
					rejectAction();
				}
			}));
		}
		// The public fields named id and name are what the GWT editor framework binds to the
		// model's matching properties.
		id = new ValueLabel<T>(idRenderer);
		name = new TextBox();
	}

	public Store<M> getStore() {
		return store;
	}

	public ICrudConfig<M> getConfig() {
		return config;
	}

	protected void submitAction() {
		// flush copies widget values into the edited model; a null result skips everything, and
		// validation errors show an alert instead of calling the service.
		final M editedModel = driver.flush();
		if (editedModel != null) {
			if (!driver.hasErrors()) {
				getConfig().getService().update(editedModel, new AsyncCallback<Void>() {
					@Override
					public void onSuccess(final Void result) {
						// Store update, preview removal and the completion event wait for the
						// server's success, so a failed update leaves the form contents untouched
						// and only shows an alert.
						getStore().update(editedModel);
						updateHandlers(false);
						bus.fire(config.getCrudEventType().createUpdateCompleteEvent(editedModel));
					}

					@Override
					public void onFailure(final Throwable caught) {
						new AlertMessageBox(CrudRs.TXT.alert(), CrudRs.TXT.cantUpdateObject(model.toString(), caught.getLocalizedMessage())).show();
					}
				});
			} else {
				new AlertMessageBox(CrudRs.TXT.alert().asString(), "Fix!").show();
			}
		}
	}

	protected void rejectAction() {
		// Reset clears the widgets and then reloads the last item given to editItem, so unsaved
		// edits are discarded before the completion event fires.
		FormPanelHelper.reset(this);
		driver.edit(model);
		updateHandlers(false);
		bus.fire(config.getCrudEventType().createUpdateCompleteEvent(model));
	}

	protected void addTab(final BaseTabItem<?> tab) {
		tabs.add(tab);
		updateTabs();
	}

	protected void addTabs(final List<? extends BaseTabItem<?>> newTabs) {
		for (final BaseTabItem<?> tab : newTabs) {
			tabs.add(tab);
		}
		updateTabs();
	}

	protected void removeTab(final TabItem tab) {
		tabs.remove(tab);
		updateTabs();
	}

	/**
	 * Rebuilds the body from scratch: exactly one tab is shown bare without a tab bar, even if it
	 * is a separate form; otherwise each tab not flagged as a separate form goes into a
	 * TabLayoutPanel with a 1.5em bar, and zero tabs give an empty tab panel.
	 */
	private void updateTabs() {
		clear();
		if (tabs.size() == 1) {
			add(tabs.get(0).getRootWidget());
		} else {
			final TabLayoutPanel tabPanel = new TabLayoutPanel(1.5, Style.Unit.EM);
			for (final BaseTabItem<?> tabItem : tabs) {
				if (!tabItem.isSeparateForm()) {
					tabPanel.add(tabItem.getRootWidget(), tabItem.getTabName());
				}
			}
			add(tabPanel);
		}
	}

	protected TabItem createGeneralTab() {
		final TabItem tab = new TabItem(CrudRs.TXT.generalSetting());
		if (showId) {
			tab.addField(id, CrudRs.TXT.id());
		}
		tab.addField(name, CrudRs.TXT.name());

		return tab;
	}

	/**
	 * Keeps at most one preview registration: any old one is removed first, and a new one is added
	 * only when show is true and editing is docked.
	 */
	private void updateHandlers(final boolean show) {
		if (nativePreviewHandlerRegistration != null) {
			nativePreviewHandlerRegistration.removeHandler();
			nativePreviewHandlerRegistration = null;
		}
		if (show && config.isEditDocked()) {
			nativePreviewHandlerRegistration = Event.addNativePreviewHandler(new Event.NativePreviewHandler() {
				@Override
				public void onPreviewNativeEvent(final Event.NativePreviewEvent event) {
					previewNativeEvent(event);
				}
			});
		}
	}

	protected void previewNativeEvent(final Event.NativePreviewEvent event) {
		final Event nativeEvent = Event.as(event.getNativeEvent());

		final int type = nativeEvent.getTypeInt();

		if (type == Event.ONMOUSEDOWN || type == Event.ONTOUCHSTART) {
			// A press while some element holds mouse capture is ignored.
			if (DOM.getCaptureElement() != null) {
				return;
			}
			if (!eventTargetsThis(nativeEvent) && !eventTargetsCustomElements(nativeEvent, getCustomElements())) {
				// only react to a press outside of this panel and its custom elements
				closeThis(event);
			}
		}
	}

	private boolean eventTargetsThis(final NativeEvent event) {
		return eventTargetsElement(event, getElement());
	}

	/**
	 * Hook for elements outside this panel whose presses should not count as leaving the form;
	 * empty by default.
	 */
	protected List<Element> getCustomElements() {
		return Lists.newArrayList();
	}

	private static boolean eventTargetsCustomElements(final Event nativeEvent, final List<Element> customElements) {
		for (final Element el : customElements) {
			if (eventTargetsElement(nativeEvent, el)) {
				return true;
			}
		}
		return false;
	}

	private static boolean eventTargetsElement(final NativeEvent nativeEvent, final Element el) {
		final EventTarget target = nativeEvent.getEventTarget();
		// && binds before ?:, so a null element or a non-element target yields false; otherwise
		// the result is true when the target is el or lies inside it.
		return el != null && Element.is(target) ? el.isOrHasChild(Element.as(target)) : false;
	}

	protected void closeThis(final Event.NativePreviewEvent mouseEvent) {
		// The preview is removed first so the question box's own clicks are not seen as outside
		// presses; only the CANCEL answer reinstalls it.
		updateHandlers(false);
		if (isAttached()) {
			if (driver.isDirty()) {
				// Cancelling the native event keeps the press from reaching its target while the
				// user decides.
				mouseEvent.cancel();
				final MessageBox messageBox = new MessageBox(CrudRs.TXT.saveChangesTitle(), ""); //$NON-NLS-1$
				messageBox.setMessage(CrudRs.TXT.saveChangesMessage());
				messageBox.setPredefinedButtons(Dialog.PredefinedButton.YES, Dialog.PredefinedButton.NO, Dialog.PredefinedButton.CANCEL);
				messageBox.setIcon(MessageBox.ICONS.question());
				messageBox.addDialogHideHandler(new DialogHideEvent.DialogHideHandler() {
					@Override
					public void onDialogHide(final DialogHideEvent event) {
						final Dialog.PredefinedButton hideButton = event.getHideButton();
						switch (hideButton) {
						case YES:
							submitAction();
							break;
						case NO:
							rejectAction();
							break;
						case CANCEL:
							updateHandlers(true);
							break;
						default:
							break;
						}
					}
				});
				messageBox.show();
			} else {
				rejectAction();
			}
		}
	}

}
