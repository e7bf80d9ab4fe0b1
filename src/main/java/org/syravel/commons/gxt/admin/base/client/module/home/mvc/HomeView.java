/*
 * Provides the home page widget: one SimplePanel that serves as both the MVC content and the
 * IsWidget form. HomeController calls setText to replace the panel's text.
 */
package org.syravel.commons.gxt.admin.base.client.module.home.mvc;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.syravel.commons.gwt.client.mvc.AbstractView;

/**
 * The Class HomeView.
 */
@Singleton
public class HomeView extends AbstractView<HomeController> implements IsWidget {

	/** The content. */
	private final SimplePanel content = new SimplePanel();

	@Inject
	public HomeView(final HomeController controller) {
		super(controller);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.client.mvc.AbstractView#getContent()
	 */
	@Override
	public Widget getContent() {
		return content;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.google.gwt.user.client.ui.IsWidget#asWidget()
	 */
	@Override
	public Widget asWidget() {
		return getContent();
	}

	/**
	 * Sets the text.
	 *
	 * @param text
	 *            the new text
	 */
	public void setText(final String text) {
		// setInnerText writes plain text, so markup in a message appears literally and replaces
		// whatever the panel held before.
		content.getElement().setInnerText(text);
	}
}
