/*
 * Builds the admin app frame inside a SplitLayoutPanel: an optional user-links bar on top, a
 * StackPanel of module groups on the west, and a DeckPanel of per-module content slots in the
 * center. initModules gives each module one center slot and one ToggleButton in its group. These
 * are keyed by module ID in maps that switchToModule, showModule and hideModule look up. Pressing
 * a button fires a ModuleEvent on the bus, and switchToModule shows the matching slot, opens its
 * group and leaves only that button down. The create methods run in the constructor, so the panels
 * exist before initModules.
 */
package org.syravel.commons.gxt.admin.base.client.mvc;

import com.google.common.collect.Maps;
import com.google.gwt.dom.client.Style;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.DeckPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.SplitLayoutPanel;
import com.google.gwt.user.client.ui.StackPanel;
import com.google.gwt.user.client.ui.ToggleButton;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.client.mvc.AbstractUserAppView;
import org.syravel.commons.gwt.app.client.mvc.widget.UserLinkContainer;
import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleEvent;
import org.syravel.commons.gwt.client.widget.Uis;

@Singleton
public abstract class AbstractAdminAppView<C extends AbstractAdminAppController<? extends AbstractAdminAppView<? extends C>>> extends AbstractUserAppView<C> {

	/**
	 * Header style added to a group whose buttons are all hidden, and removed again when one of
	 * them is shown.
	 */
	private static final String STYLE_OFFLINE = "gwt-StackPanelItem-offline";

	/** The center map. */
	private final Map<String, SimplePanel> centerMap = Maps.newHashMap();

	/**
	 * Maps a group name to the VerticalPanel of buttons in its StackPanel section; the first
	 * module of a group creates the entry.
	 */
	private final Map<String, VerticalPanel> group2WidgetMap = Maps.newHashMap();

	/** The module2 widget map. */
	private final Map<String, ToggleButton> module2WidgetMap = Maps.newHashMap();

	/**
	 * Maps a module ID to its module, used to find the module's group. A later module with the
	 * same ID overwrites the earlier one here, in centerMap and in module2WidgetMap.
	 */
	private final Map<String, IAppModule> moduleMap = Maps.newHashMap();

	/** The center. */
	private DeckPanel center;

	/** The main. */
	private final SplitLayoutPanel main = new SplitLayoutPanel(5);

	/** The module container. */
	private StackPanel moduleContainer;

	/**
	 * Instantiates a new abstract app view.
	 *
	 * @param controller
	 *            the controller
	 * @param userLinksContainer
	 *            the user links container
	 * @param bus
	 *            the bus
	 */
	public AbstractAdminAppView(@Nonnull final C controller, final UserLinkContainer userLinksContainer, @Nonnull final Bus bus) {
		// The create methods are overridable and run during construction. createCenter must run
		// last because a SplitLayoutPanel requires the center widget to be added after the edge
		// docks.
		super(controller, userLinksContainer, bus);

		createNorth();
		createWest();
		createCenter();
	}

	/**
	 * Creates the north.
	 */
	protected void createNorth() {
		final UserLinkContainer userLinkContainer = getUserLinkContainer();
		// AdminAppView passes null here, and then no north bar is added.
		if (userLinkContainer != null) {
			main.addNorth(userLinkContainer, 30);
			// Overflow is set on the layout wrapper, the container's parent element, so content
			// reaching below the 30-pixel bar is not clipped.
			userLinkContainer.getElement().getParentElement().getStyle().setOverflow(Style.Overflow.VISIBLE);
		}
	}

	/**
	 * Creates the west.
	 */
	protected void createWest() {
		moduleContainer = new StackPanel() {

			@Override
			public void showStack(final int index) {
				// The old index is read before super.showStack changes it, so a button is pressed
				// only when a different section opens.
				final int selectedIndex = getSelectedIndex();
				super.showStack(index);
				// Opening a new section presses its first button with events, which fires a
				// ModuleEvent for that module. For example, moving from section 0 to section 2
				// activates group 2's first module. Reopening the current section, or passing a
				// negative index, presses nothing.
				if (index >= 0 && index != selectedIndex) {
					final VerticalPanel widget = (VerticalPanel) getWidget(index);
					if (widget != null && widget.getWidgetCount() != 0) {
						final ToggleButton firstButton = (ToggleButton) widget.getWidget(0);
						firstButton.setValue(Boolean.TRUE, true);
					}
				}

			}
		};
		// The module column is 60 pixels wide.
		main.addWest(moduleContainer, 60);
	}

	/**
	 * Adds the module to list.
	 *
	 * @param module
	 *            the module
	 */
	private void addModuleToList(final IAppModule module) {
		// Groups are created lazily. The first module of a group adds a StackPanel section whose
		// header text is the outer HTML of the icon image or name element. That header also gets
		// the group name as a style.
		VerticalPanel groupPanel = group2WidgetMap.get(module.getGroup());
		if (groupPanel == null) {
			final Widget groupWidget = createCroupWidget(module);
			groupPanel = new VerticalPanel();
			group2WidgetMap.put(module.getGroup(), groupPanel);
			moduleContainer.add(groupPanel, groupWidget.getElement().getString(), true);
			// The section just added is the last one, so its index is the widget count minus one.
			moduleContainer.addHeaderStyleName(moduleContainer.getWidgetCount() - 1, module.getGroup());
		}
		final ImageResource icon = module.getIcon();
		final ToggleButton btn = icon != null ? new ToggleButton(new Image(icon)) : new ToggleButton(module.getName());
		btn.addStyleName(module.getGroup());
		// Fires only when the button goes down, so releasing a button never switches modules.
		btn.addValueChangeHandler(e -> {
			if (btn.isDown()) {
				bus.fire(new ModuleEvent(module.getModuleId()));
			}
		});
		// A click first releases every button in this group without events, then presses this one
		// with events. Because the value changed from false to true, the handler above fires even
		// if the button was already down.
		btn.addClickHandler(e -> {
			final VerticalPanel parent = (VerticalPanel) btn.getParent();
			// The cast holds because addModuleToList puts only ToggleButtons into group panels.
			parent.forEach(w -> ((ToggleButton) w).setDown(false));
			btn.setValue(Boolean.TRUE, true);
		});
		groupPanel.add(btn);
		module2WidgetMap.put(module.getModuleId(), btn);
		moduleMap.put(module.getModuleId(), module);
	}

	/**
	 * Only the element string of the returned widget is used, as the section header.
	 */
	private static Widget createCroupWidget(final IAppModule module) {
		final ImageResource icon = module.getIcon();
		return icon != null ? new Image(icon) : new HTML(module.getName());
	}

	/**
	 * Adds the module to center.
	 *
	 * @param module
	 *            the module
	 */
	private void addModuleToCenter(final IAppModule module) {
		final SimplePanel tab = new SimplePanel();
		// Slots are added in module order; switchToModule finds them by widget, not by position.
		center.add(tab);
		centerMap.put(module.getModuleId(), tab);
	}

	/**
	 * Creates the center.
	 */
	protected void createCenter() {
		center = new DeckPanel();
		main.add(center);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.client.mvc.AbstractView#getContent()
	 */
	@Override
	@Nonnull
	public Widget getContent() {
		return main;
	}

	/**
	 * Inits the modules.
	 *
	 * @param modules
	 *            the modules
	 */
	public void initModules(final List<IAppModule> modules) {
		// Each module gets its center slot before its button, then the first module in list order
		// is shown. An empty list adds nothing and switches nowhere.
		for (final IAppModule module : modules) {
			addModuleToCenter(module);
			addModuleToList(module);
		}
		if (!modules.isEmpty()) {
			switchToModule(modules.get(0).getModuleId());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.app.client.mvc.AbstractUserAppView#addToNorth(com.google.gwt.user.client.ui.
	 * Widget)
	 */
	@Override
	protected void addToNorth(final Widget widget) {
		final UserLinkContainer userLinkContainer = getUserLinkContainer();
		if (userLinkContainer != null) {
			// New north widgets are placed at the element styled toolPlaceHolder; without a
			// container they are dropped.
			userLinkContainer.add(widget, Uis.findByStyle(userLinkContainer, "toolPlaceHolder"));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.client.mvc.AbstractView#switchToModule(java.lang.String)
	 */
	@Override
	public boolean switchToModule(final String moduleId) {
		// An unknown ID returns false and leaves the display unchanged.
		if (centerMap.containsKey(moduleId)) {
			center.showWidget(center.getWidgetIndex(centerMap.get(moduleId)));
			final VerticalPanel groupContainer = getGroupContainer(moduleId);
			if (groupContainer != null) {
				final int index = moduleContainer.getWidgetIndex(groupContainer);
				// If the group changes, showStack may press that group's first button; the loop
				// below then leaves only the target button down.
				moduleContainer.showStack(index);
			}
			final ToggleButton modileButton = module2WidgetMap.get(moduleId);
			for (final ToggleButton toggleButton : module2WidgetMap.values()) {
				// setDown changes the state without value change events, so this loop fires no
				// further ModuleEvents.
				toggleButton.setDown(toggleButton.equals(modileButton));
			}
			return true;
		}
		return false;
	}

	/**
	 * Makes the module's button visible and its group panel visible, and clears the offline header
	 * style. It returns false only when the ID has no button.
	 */
	public boolean showModule(final String moduleId) {
		if (module2WidgetMap.containsKey(moduleId)) {
			final VerticalPanel groupContainer = getGroupContainer(moduleId);
			if (groupContainer != null) {
				groupContainer.setVisible(true);
				final int index = moduleContainer.getWidgetIndex(groupContainer);
				moduleContainer.removeHeaderStyleName(index, STYLE_OFFLINE);
			}
			module2WidgetMap.get(moduleId).setVisible(true);
			return true;
		}
		return false;
	}

	public boolean hideModule(final String moduleId) {
		if (module2WidgetMap.containsKey(moduleId)) {
			module2WidgetMap.get(moduleId).setVisible(false);
			// The group stays visible while any of its buttons is visible. For example, hiding two
			// of three buttons keeps the group shown; hiding the third hides it and marks it
			// offline.
			boolean hideGroup = true;
			final VerticalPanel groupContainer = getGroupContainer(moduleId);
			if (groupContainer != null) {
				for (final Widget widget : groupContainer) {
					if (widget.isVisible()) {
						hideGroup = false;
						break;
					}
				}
				if (hideGroup) {
					groupContainer.setVisible(false);
					final int index = moduleContainer.getWidgetIndex(groupContainer);
					moduleContainer.addHeaderStyleName(index, STYLE_OFFLINE);
				}
				return true;
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns null for an ID that initModules never saw.
	 */
	private VerticalPanel getGroupContainer(final String moduleId) {
		final IAppModule module = moduleMap.get(moduleId);
		return module != null ? group2WidgetMap.get(module.getGroup()) : null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.client.mvc.AbstractView#getChildContainer(java.lang.String)
	 */
	@Override
	public SimplePanel getChildContainer(final String viewId) {
		// Returns the center slot for a module ID, or null for an unknown ID.
		return centerMap.get(viewId);
	}

}
