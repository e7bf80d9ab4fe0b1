package org.syravel.commons.gwt.client.entry;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * This class is responsible for handling launch time parameters.
 * <p>
 * Logic is:
 * <ul>
 * <li>first parameter handled (it does not matter successfully or not)
 * <li>handlers are tried by descending priority until one of them accepts the value
 * </ul>
 */
public class DirectUrlHandler implements ValueChangeHandler<String> {

	/**
	 * Only the first value change is dispatched. Later ones are ignored, even if no handler
	 * accepted the first value.
	 */
	private boolean firstEntry = true;

	private final List<IEntryHandler> handlers;

	@SuppressWarnings("nullness")
	@Inject
	public DirectUrlHandler(@Nonnull Set<IEntryHandler> handlers) {
		// Handlers are sorted by highest getPriority first. A null entry sorts as priority 0.
		Ordering<IEntryHandler> byPriority = Ordering.natural().reverse().onResultOf(new Function<IEntryHandler, Integer>() {
			@Override
			public Integer apply(IEntryHandler input) {
				return input == null ? 0 : input.getPriority();
			}
		});
		this.handlers = byPriority.immutableSortedCopy(handlers);
	}

	@Override
	public void onValueChange(ValueChangeEvent<String> event) {

		if (!firstEntry) {
			return;
		}

		firstEntry = false;
		String value = event.getValue();
		for (IEntryHandler hadler : handlers) {
			// Handlers after the first one that returns true are never asked.
			if (hadler.handle(value)) {
				break;
			}

		}
	}
}
