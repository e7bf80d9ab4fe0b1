package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.safehtml.shared.SafeHtml;

import elemental2.dom.DomGlobal;
import elemental2.dom.HTMLElement;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.base.resource.BaseRs;
import org.syravel.commons.gwt.client.mvc.event.ErrorEvent;

/**
 * Root class of any views
 */
public abstract class AbstractView<C extends AbstractController> {

	@Nonnull
	protected final INotificator notificator;

	@Nullable
	private C controller;

	/**
	 * @param controller
	 */
	public AbstractView(@Nullable C controller, @Nonnull INotificator notificator) {
		// The controller may be null here. AbstractController sets it after the asynchronous view
		// load.
		this.controller = controller;
		this.notificator = notificator;
	}

	/**
	 * Getter for {@link #controller}. Can not be null.
	 *
	 * @return
	 * @throws IllegalStateException if not initialized
	 */
	@Nonnull
	protected C controller() {
		// Any access before setController fails fast with this exception.
		if (controller == null) {
			throw new IllegalStateException("Set the controller for the view before using it"); //$NON-NLS-1$
		}
		return controller;
	}

	/**
	 * Sets {@link #controller}
	 *
	 * @param controller
	 */
	protected void setController(C controller) {
		this.controller = controller;
	}

	/**
	 * When child view get content then its holder can refine content and add his parent view.
	 *
	 * @param viewId id of view ({@link #getId()})
	 * @param content view content
	 * @return true only if it is success
	 */
	public boolean updateChildContent(@Nonnull String viewId, @Nonnull HTMLElement content) {
		// do nothing by default
		return true;
	}

	/**
	 * This method return parent view.
	 *
	 * @return parent view if has, otherwise empty
	 */
	@SuppressWarnings("null")
	protected Optional<AbstractView<?>> getParentView() {
		if (controller == null) {
			throw new IllegalStateException("Set the controller for the view before using it"); //$NON-NLS-1$
		}
		// The result is empty when there is no parent controller or its view has not been loaded
		// yet.
		Optional<AbstractController> parentController = controller.getParentController();
		return parentController.flatMap(AbstractController::getOptView);
	}

	/**
	 * Show current view
	 */
	public void showContent() {
		// getContent is called on every show, so it must return the element to attach each time.
		showContent(getContent());
	}

	private void showContent(@Nonnull HTMLElement content) {
		Optional<AbstractView<?>> parentView = getParentView();
		// Content is appended to the root container only when there is no loaded parent view or
		// the parent returns false. A parent that keeps the default updateChildContent returns
		// true, so the content is then not appended anywhere by this method.
		if (!parentView.map((v) -> v.updateChildContent(getId(), content)).orElse(Boolean.FALSE).booleanValue()) {
			getRootContainer().appendChild(content);
		}
	}

	/**
	 * Return root container if view not has any parent view
	 *
	 * @return
	 */
	@Nonnull
	protected HTMLElement getRootContainer() {
		// Views without a parent view are appended to the document body. Override this to use
		// another container.
		return DomGlobal.document.body;
	}

	/**
	 * Represents view content
	 *
	 * @return
	 */
	@Nonnull
	public abstract HTMLElement getContent();

	/**
	 * Represent view identifier for cases when it is need to separate views if has multiple instances of it or if has more then one parent views
	 *
	 * @return
	 */
	@Nonnull
	public String getId() {
		// The field is read once into a local, so the null check and the use see the same value.
		C c = controller;
		if (c == null) {
			throw new IllegalStateException("Set the controller for the view before using it");
		}
		return c.getId();
	}

	/**
	 * This method is used for show errors from controllers.
	 *
	 * @param event
	 */
	public void onError(ErrorEvent event) {
		// extract exception
		Throwable data = event.getException();
		// extract original exception
		Throwable originExceprion = data.getCause() != null ? data.getCause() : data;
		// generate text
		String message = BaseRs.TXT.error(originExceprion);
		// show notification from notificator for errors
		notificator.showNotification(INotificator.NotificationType.error, message);
	}

	public void showInfo(SafeHtml safeHtml) {
		// The notificator receives plain markup text from the SafeHtml.
		notificator.showNotification(INotificator.NotificationType.info, safeHtml.asString());
	}

	public Optional<SafeHtml> getTitle() {
		return Optional.empty();
	}

	/** This method can be override for implement additional logic or redirect calls to child views that is hide currently */
	public void onShow() {
		// Do nothing by default
	}

	/** This method can be override for implement additional logic or redirect calls to child views that is hide currently */
	public void onHide() {
		// Do nothing by default
	}
}
