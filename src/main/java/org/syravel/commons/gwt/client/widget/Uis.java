/*
 * Static helpers for GWT widgets and DOM elements: setting inline CSS and attributes, adding,
 * removing and toggling CSS classes, finding elements by selector, placing widgets in HTML panels,
 * and enabling inputs. The setStyle, set, get and find overloads for UIObject fetch getElement,
 * skip the work when it is null, and delegate to the matching Element overload. setStyle and the
 * find methods go through GwtQuery, while class changes use the GWT add and remove methods
 * directly. The WithVisible helpers order two classes in time: showing adds the visible class at
 * once and the active class after SHOW_DELAY, and hiding removes the active class at once and the
 * visible class after HIDE_DELAY.
 */
package org.syravel.commons.gwt.client.widget;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.Node;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.query.client.GQuery;
import com.google.gwt.query.client.Properties;
import com.google.gwt.query.client.css.TakesCssValue;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.AbstractController;
import org.syravel.commons.gwt.client.mvc.AbstractView;
import org.syravel.commons.gwt.client.mvc.ViewCommand;
import org.syravel.commons.gwt.client.tool.DeferredTask;

/**
 * NLS: no additional NLS support needed
 */
@SuppressWarnings("null")
public final class Uis {

	/** Standard attribute name, "disabled" */
	private static final String ATTR_DISABLED = "disabled";

	/** Standard style property name, "height" */
	private static final String ATTR_HEIGHT = "height";

	static public final String TAG_BR = "<br>";

	static public final String TAG_OPEN = "<";

	static public final String TAG_CLOSE = ">";

	@Nonnull
	public static final String NOTHING = "";

	public static final SafeHtml NOTHING_SH = SafeHtmlUtils.fromSafeConstant(NOTHING);

	public static final String ACTIVE_STYLE = "is-active"; //$NON-NLS-1$

	public static final String INACTIVE_STYLE = "is-inactive"; //$NON-NLS-1$

	public static final String VISIBLE_STYLE = "is-visible"; //$NON-NLS-1$

	public static final String HIDDEN_STYLE = "is-hidden"; //$NON-NLS-1$

	public static final String SELECTED_STYLE = "is-selected"; //$NON-NLS-1$

	/**
	 * Wait passed to DeferredTask.defer by both queueOnStyle overloads.
	 */
	public static final int SHOW_DELAY = 50;

	/**
	 * Wait passed to DeferredTask.defer by both queueOffStyle overloads; the hide wait is the
	 * longer of the two.
	 */
	public static final int HIDE_DELAY = 300;

	@Nonnull
	public static final String FORM_PH_ATTR = "placeholder"; //$NON-NLS-1$

	@Nonnull
	public static final String FORM_TYPE_ATTR = "type"; //$NON-NLS-1$

	@Nonnull
	public static final String FORM_TYPE_TXT = "text"; //$NON-NLS-1$

	@Nonnull
	public static final String FORM_TYPE_EML = "email"; //$NON-NLS-1$

	@Nonnull
	public static final String FORM_TYPE_PWD = "password"; //$NON-NLS-1$

	@Nonnull
	public static final String FORM_TYPE_SUBMIT = "submit"; //$NON-NLS-1$

	public static final String IMAGE_SALON_URL = "image/salon/{0}";

	public static final String TAG_B_O = "<b>";

	public static final String TAG_B_C = "</b>";

	/**
	 * Private so Uis is used only through its static members.
	 */
	private Uis() {
		super();
	}

	//
	// General
	//

	// setting styles
	@Nonnull
	public static <I extends UIObject, T> I setStyle(@Nonnull final I uiObject, @Nonnull final TakesCssValue<T> property, final T value) {
		// If the widget has no element, the call does nothing and still returns the widget, so
		// chained calls keep working.
		final Element element = uiObject.getElement();
		if (element != null) {
			setStyle(element, property, value);
		}
		return uiObject;
	}

	@Nonnull
	public static <I extends UIObject> I setStyle(@Nonnull final I uiObject, @Nonnull final TakesCssValue.CssSetter... setters) {
		final Element element = uiObject.getElement();
		if (element != null) {
			setStyle(element, setters);
		}
		return uiObject;
	}

	@Nonnull
	public static <I extends UIObject> I setStyle(@Nonnull final I uiObject, @Nonnull final Properties properties) {
		final Element element = uiObject.getElement();
		if (element != null) {
			setStyle(element, properties);
		}
		return uiObject;
	}

	@Nonnull
	public static <I extends UIObject> I setStyle(@Nonnull final I uiObject, @Nonnull final String property, @Nonnull final String value) {
		final Element element = uiObject.getElement();
		if (element != null) {
			setStyle(element, property, value);
		}
		return uiObject;
	}

	/**
	 * Turns the typed property and value into one CssSetter through with, then applies it through
	 * the varargs overload.
	 */
	@Nonnull
	public static <I extends Element, T> I setStyle(@Nonnull final I element, @Nonnull final TakesCssValue<T> property, final T value) {
		return setStyle(element, property.with(value));
	}

	@Nonnull
	public static <I extends Element> I setStyle(@Nonnull final I element, @Nonnull final Properties properties) {
		// GQuery.$ wraps the single element so css can apply every entry of properties to its
		// inline style.
		GQuery.$(element).css(properties);
		return element;
	}

	@Nonnull
	public static <I extends Element> I setStyle(@Nonnull final I element, @Nonnull final TakesCssValue.CssSetter... setters) {
		GQuery.$(element).css(setters);
		return element;
	}

	@Nonnull
	public static <I extends Element> I setStyle(@Nonnull final I element, @Nonnull final String property, @Nonnull final String value) {
		GQuery.$(element).css(property, value);
		return element;
	}

	// attributes manipulations
	@Nonnull
	public static <I extends UIObject> I setType(@Nonnull final I input, @Nonnull final String type) {
		return set(input, Uis.FORM_TYPE_ATTR, type);
	}

	@Nonnull
	public static <I extends UIObject> I setPlaceholder(@Nonnull final I input, @Nonnull final String placeholder) {
		return set(input, Uis.FORM_PH_ATTR, placeholder);
	}

	@Nonnull
	public static <I extends UIObject> I set(@Nonnull final I uiObject, @Nonnull final String attributeName, @Nonnull final String value) {
		final Element element = uiObject.getElement();
		if (element != null) {
			set(element, attributeName, value);
		}
		return uiObject;
	}

	@Nonnull
	public static <I extends Element> I set(@Nonnull final I element, @Nonnull final String attributeName, @Nonnull final String value) {
		// Writes the HTML attribute; enable below sets the disabled DOM property instead.
		element.setAttribute(attributeName, value);
		return element;
	}

	@Nonnull
	public static String get(@Nonnull final UIObject uiObject, @Nonnull final String attributeName) {
		final Element element = uiObject.getElement();
		// A widget without an element yields NOTHING rather than null, keeping the @Nonnull return
		// contract.
		return element == null ? NOTHING : get(element, attributeName);
	}

	@Nonnull
	public static String get(@Nonnull final Element element, @Nonnull final String attributeName) {
		return element.getAttribute(attributeName);
	}

	//
	// UIObject styles
	//

	public static boolean switchActiveStyle(final UIObject object) {
		// Returns the new state. Example: the classes "menu is-active" make hasStyle true, so the
		// class is removed and false is returned.
		final boolean result = hasStyle(object, ACTIVE_STYLE);
		if (result) {
			offActiveStyle(object);
		} else {
			onActiveStyle(object);
		}
		return !result;
	}

	/**
	 * Padding both ends with spaces lets the first and last class match as well: "is-active" alone
	 * becomes " is-active ", which contains " is-active ".
	 */
	public static boolean hasStyle(final UIObject object, final String style) {
		// Whole class names only, so "is-active" does not count inside a longer class such as
		// "is-active-tab".
		return (' ' + object.getStyleName() + ' ').contains(' ' + style + ' ');
	}

	// active style
	public static void offActiveStyle(final UIObject object) {
		offStyle(object, ACTIVE_STYLE);
	}

	/**
	 * The active class goes at once and the visible class only after HIDE_DELAY, so the object
	 * keeps the visible class during that wait.
	 */
	public static void offActiveStyleWithVisible(final UIObject object) {
		offStyle(object, ACTIVE_STYLE);
		queueOffStyle(object, VISIBLE_STYLE);
	}

	public static void onActiveStyle(final UIObject object) {
		onStyle(object, ACTIVE_STYLE);
	}

	/**
	 * Reverse of the off variant: visible is added now and active only after SHOW_DELAY, so the
	 * two classes are not set in the same call.
	 */
	public static void onActiveStyleWithvisible(final UIObject object) {
		onStyle(object, VISIBLE_STYLE);
		queueOnStyle(object, ACTIVE_STYLE);
	}

	public static void switchStyle(final UIObject object, final boolean set, final String style) {
		if (set) {
			object.addStyleName(style);
		} else {
			object.removeStyleName(style);
		}
	}

	public static void switchStyle(final Element element, final boolean set, final String style) {
		if (set) {
			onStyle(element, style);
		} else {
			offStyle(element, style);
		}
	}

	/**
	 * Toggles the class and returns true when it is now present.
	 */
	public static boolean switchStyle(final UIObject object, final String style) {
		final boolean result = !hasStyle(object, style);
		switchStyle(object, result, style);
		return result;
	}

	public static void offStyle(final UIObject object, final String style) {
		object.removeStyleName(style);
	}

	// general style
	public static void onStyle(final UIObject object, final String style) {
		object.addStyleName(style);
	}

	/**
	 * The anonymous task captures object and style and adds the class only when it runs after
	 * SHOW_DELAY, so hasStyle called right after this method still reports the old state.
	 */
	public static void queueOnStyle(final UIObject object, final String style) {
		new DeferredTask() {
			@Override
			public void run() {
				onStyle(object, style);
			}
		}.defer(SHOW_DELAY);
	}

	/**
	 * Same deferred pattern, removing the class after HIDE_DELAY instead.
	 */
	public static void queueOffStyle(final UIObject object, final String style) {
		new DeferredTask() {
			@Override
			public void run() {
				offStyle(object, style);
			}
		}.defer(HIDE_DELAY);
	}

	//
	// Element styles
	//

	public static boolean hasStyle(final Element element, final String style) {
		return element.getClassName().contains(style);
	}

	// active style
	public static boolean switchActiveStyle(final Element element) {
		// Same toggle as the UIObject overload, but presence is tested with the Element hasStyle
		// above.
		final boolean result = hasStyle(element, ACTIVE_STYLE);
		if (result) {
			offActiveStyle(element);
		} else {
			onActiveStyle(element);
		}
		return !result;
	}

	public static void offActiveStyle(final Element element) {
		offStyle(element, ACTIVE_STYLE);
	}

	public static void offActiveStyleWithVisible(final Element element) {
		offStyle(element, ACTIVE_STYLE);
		queueOffStyle(element, VISIBLE_STYLE);
	}

	public static void onActiveStyle(final Element element) {
		onStyle(element, ACTIVE_STYLE);
	}

	public static void onActiveStyleWithVisible(final Element element) {
		onStyle(element, VISIBLE_STYLE);
		queueOnStyle(element, ACTIVE_STYLE);
	}

	// general style
	public static void queueOnStyle(final Element element, final String style) {
		// Element counterparts of the deferred helpers, changing the raw element's class list once
		// the wait is over.
		new DeferredTask() {
			@Override
			public void run() {
				onStyle(element, style);
			}
		}.defer(SHOW_DELAY);
	}

	public static void queueOffStyle(final Element element, final String style) {
		new DeferredTask() {
			@Override
			public void run() {
				offStyle(element, style);
			}
		}.defer(HIDE_DELAY);
	}

	public static void offStyle(final Element element, final String style) {
		// GWT's removeClassName does nothing when the class is absent, and addClassName below adds
		// nothing when the class is already present, so repeating either call changes nothing.
		element.removeClassName(style);
	}

	public static void onStyle(final Element element, final String style) {
		element.addClassName(style);
	}

	//
	// Queries
	//

	public static Element findByCssSelector(@Nonnull final UIObject widget, @Nonnull final String selector) {
		// Returns null when the widget has no element or when nothing inside it matches.
		final Element element = widget.getElement();
		return element == null ? null : findByCssSelector(element, selector);
	}

	public static Element findByCssSelector(@Nonnull final Element element, @Nonnull final String selector) {
		// The element is the search context, so only its descendants are matched; get(0) picks the
		// first match in document order.
		return GQuery.$(selector, element).get(0);
	}

	public static Element findByCssSelector(@Nonnull final String selector) {
		// Searches the whole document.
		return GQuery.$(selector).get(0);
	}

	public static Element findByStyle(@Nonnull final UIObject widget, @Nonnull final String style) {
		final Element element = widget.getElement();
		return element == null ? null : findByStyle(element, style);
	}

	public static Element findByStyle(@Nonnull final String style) {
		return findByCssSelector(styleSelector(style));
	}

	public static Element findByStyle(@Nonnull final Element element, @Nonnull final String style) {
		return findByCssSelector(element, styleSelector(style));
	}

	@Nonnull
	public static String styleSelector(@Nonnull final String style) {
		// Adds a leading dot with no escaping, so style must be a plain class name: "is-active"
		// gives ".is-active".
		return "." + style; //$NON-NLS-1$
	}

	public static String idSelector(@Nonnull final String id) {
		return "#" + id; //$NON-NLS-1$
	}

	/**
	 * The class change goes through a ViewCommand handed to the controller; when executed, it is
	 * deferred again with Scheduler.scheduleDeferred, so it runs after the current browser event
	 * ends, on the view's content.
	 */
	public static <V extends AbstractView<C>, C extends AbstractController<V>> void switchViewStyle(final C controller, final boolean set, final String style) {
		controller.executeCommand(new ViewCommand<V>() {
			@Override
			public void execute(final V v) {
				Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
					@Override
					public void execute() {
						switchStyle(v.getContent(), set, style);
					}
				});
			}
		});
	}

	public static void offStyle(final NodeList<Element> elements, final String style) {
		for (int i = 0; i < elements.getLength(); i++) {
			offStyle(elements.getItem(i), style);
		}
	}

	// siblings
	public static void switchSiblingStyle(final Element element, final String childSelector, final String style) {
		// Matches descendants of the element's parent, which can include the element itself; every
		// match loses the class before the element gets it, so among those siblings only the
		// element keeps it. Example: with three tabs and the second clicked, all lose is-selected,
		// then the second gains it.
		final NodeList<Element> nodeList = GQuery.$(childSelector, element.getParentNode()).get();
		for (int i = 0; i < nodeList.getLength(); i++) {
			offStyle(nodeList.getItem(i), style);
		}
		onStyle(element, style);
	}

	//
	// add method for panel
	//

	public static void add(@Nonnull final HTMLPanel panel, @Nonnull final Widget widget, @Nonnull final String selector) {
		// When the selector finds nothing inside the panel, the widget is appended to the panel's
		// root rather than dropped.
		final Element element = findByCssSelector(panel, selector);
		if (element == null) {
			panel.add(widget);
		} else {
			panel.add(widget, element);
		}
	}
	
    public static void setStyleNames(@Nonnull final UIObject widget, @Nonnull final String... styles) {
        // Needs at least one name, since styles[0] is read directly; setStyleName replaces every
        // existing class with it before the rest are added.
        widget.setStyleName(styles[0]);
        for (int i = 1; i<styles.length; i++) {
            widget.addStyleName(styles[i]);
        }
    }
    
    public static void addStyleNames(@Nonnull final UIObject widget, @Nonnull final String... styles) {
        for (int i = 0; i<styles.length; i++) {
            widget.addStyleName(styles[i]);
        }
    }
    
    public static void removeStyleNames(@Nonnull final UIObject widget, @Nonnull final String... styles) {
        for (int i = 0; i<styles.length; i++) {
            widget.removeStyleName(styles[i]);
        }
    }
    
    public static boolean isParentOrSame(@Nonnull final UIObject widget, final EventTarget trg) {
    	return isParentOrSame(widget.getElement(), trg);
    }
    
    public static boolean isParentOrSame(final Element parentOrSame, final EventTarget trg) {
        // Targets that are not DOM nodes give false; isOrHasChild is true for the element itself
        // and for any descendant.
        return Node.is(trg) ? (parentOrSame.isOrHasChild(Node.as(trg))) : false;
    }

	/**
	 * Clear all children inside element with given style selector
	 * @param parent
	 * @param elementStyleSelector
	 */
    public static void clear(@Nonnull final UIObject parent, @Nonnull final String elementStyleSelector) {
        // Expects a bare class name despite the parameter name, because findByStyle adds the dot;
        // only the first matching element is emptied, and no match does nothing.
        final Node element = findByStyle(parent, elementStyleSelector);
        if (element != null) {
        	element.removeAllChildren();
        }
    }

    /**
     * Set height for given value
     * @param element
     * @param height
     */
    public static void setHeight(@Nonnull final Element element, final int height) {
    	// Negative heights are ignored and leave the current height; zero is written, so
    	// setHeight(e, 0) sets height to 0px.
    	if (height >= 0) {
    		element.getStyle().setPropertyPx(ATTR_HEIGHT, height);
    	}
    }
    
    public static void enable(final UIObject uio, final boolean en) {
    	enable(uio.getElement(), en);
    }
    
    public static void enable(final Element input, final boolean en) {
    	// Sets the disabled property to the inverse of en: enable(input, false) sets disabled to
    	// true.
    	input.setPropertyBoolean(ATTR_DISABLED, !en);
    }

}
