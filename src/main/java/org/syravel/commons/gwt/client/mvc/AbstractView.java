package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.RootLayoutPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.util.Iterator;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.base.resource.BaseRs;
import org.syravel.commons.gwt.client.mvc.event.ErrorEvent;

public abstract class AbstractView<C extends AbstractController> {

	@Nonnull
	@Inject
	private INotificator notificator;

	@Nonnull
	private final C controller;

	public AbstractView(@Nonnull final C controller) {
		this.controller = controller;
		// Deferred so the subclass constructor finishes before the controller is told the view
		// exists.
		Scheduler.get().scheduleDeferred(new Command() {

			@SuppressWarnings({ "unchecked", "rawtypes", "null" })
			@Override
			public void execute() {
				controller.onViewCreate();
			}
		});
	}

	/**
	 * Returns child container for the child view specified by <code>viewId</code>
	 * The method can be overriden.
	 *
	 * @param viewId child view id
	 * @return HasWidgets child container or <code>null</code> if there is no such child
	 */
	public HasWidgets.ForIsWidget getChildContainer(final String viewId) {
		return null;
	}

	/**
	 * Implementation notes: <code>getChildContainer(getId())</code> for parent
	 * view
	 *
	 * @return Parent container to add Content to
	 */
	protected HasWidgets.ForIsWidget getParentContainer() {
		// Parent container is null when there is no parent controller, no loaded parent view, or
		// the parent has no container for this id.
		final AbstractController parentController = controller.getParentController();
		final AbstractView<?> parentView = parentController == null ? null : parentController.getView();
		return parentView == null ? null : parentView.getChildContainer(getId());
	}

	public void showContent() {
		showContent(getContent());
	}

	private void showContent(@Nonnull final Widget content) {
		final HasWidgets.ForIsWidget parentContainer = getParentContainer();

		// Without a parent container the content goes straight to the root layout panel.
		if (parentContainer == null) {
			RootLayoutPanel.get().add(content);
		} else {
			final Iterator<Widget> iterator = parentContainer.iterator();
			final Widget item = iterator.hasNext() ? iterator.next() : null;
			// Only the first child is compared; if it already is this content the container is
			// left alone, otherwise it is cleared and replaced.
			if (!content.equals(item)) {
				parentContainer.clear();
				parentContainer.add(content);
			}
		}
	}

	@Nonnull
	public abstract Widget getContent();

	public String getId() {
		return controller.getId();
	}

	public void onError(final ErrorEvent event) {
		final Throwable exception = event.getException();

		// Reports the cause when one exists, else the exception itself; an event with no exception
		// throws here.
		final String message = BaseRs.TXT.error(exception.getCause() != null ? exception.getCause() : exception);

		notificator.showNotification(INotificator.NotificationType.error, message);
	}

	public void showInfo(final SafeHtml safeHtml) {
		notificator.showNotification(INotificator.NotificationType.info, safeHtml.asString());
	}

	/**
	 * Title of the view, e.g. for the application's title; none by default.
	 */
	public Optional<SafeHtml> getTitle() {
		return Optional.empty();
	}

}
