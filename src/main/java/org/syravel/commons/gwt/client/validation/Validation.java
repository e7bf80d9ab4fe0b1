package org.syravel.commons.gwt.client.validation;

import com.google.gwt.regexp.shared.RegExp;
import com.google.gwt.user.client.ui.TextBox;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.INotificator;
import org.syravel.commons.gwt.shared.tools.Strings;

public class Validation {

    /**
     * @param value
     *            to check
     * @param expression
     *            to process text
     * @param allowEmpty
     *            allow for empty string to success
     * @return true if text in form are match to given expression
     */
    public static boolean pattern(final String value, final RegExp expression, final boolean allowEmpty) {
        return pattern(value, expression, null, null, allowEmpty);
    }

    /**
     * @param box
     *            form element with value to check
     * @param expression
     *            to process text
     * @param allowEmpty
     *            allow for empty string to success
     * @return true if text in form are match to given expression
     */
    public static boolean pattern(@Nonnull final TextBox box, final RegExp expression, final boolean allowEmpty) {
        return pattern(box.getValue(), expression, null, null, allowEmpty);
    }

    /**
     * @param box
     *            form element with value to check
     * @param expression
     *            to process text
     * @param notifyMessage
     *            messages to be shown if failed
     * @param notificator
     *            to notify user if failed
     * @param allowEmpty
     *            allow for empty string to success
     * @return true if text in form are match to given expression
     */
    public static boolean pattern(@Nonnull final TextBox box, final RegExp expression, final String notifyMessage, @Nonnull final INotificator notificator,
            final boolean allowEmpty) {
        return pattern(box.getValue(), expression, notifyMessage, notificator, allowEmpty);
    }

    /**
     * @param value
     *            to check
     * @param expression
     *            to process text
     * @param notifyMessage
     *            messages to be shown if failed
     * @param notificator
     *            to notify user if failed
     * @param allowEmpty
     *            allow for empty string to success
     * @return true if text in form are match to given expression
     */
    public static boolean pattern(final String value, final RegExp expression, final String notifyMessage, final INotificator notificator, final boolean allowEmpty) {
        // The && binds tighter than ||, so an empty value passes only when allowed, and anything
        // else must match the expression. With allowEmpty false an empty or null value still goes
        // to the expression.
        if (allowEmpty && !Strings.isValuable(value) || expression.test(value)) {
            return true;
        }
        // A mismatch only notifies when both message and notificator are given; the false result
        // comes back either way.
        notify(notifyMessage, notificator);
        return false;
    }

    /**
     * @param value
     *            to check
     * @return true if value is not null
     */
    public static boolean checkNull(final String value) {
        return notNull(value, null, null);
    }

    /**
     * @param box
     *            form element to check
     * @return true if value is not null
     */
    public static boolean checkNull(@Nonnull final TextBox box) {
        return notNull(box.getValue(), null, null);
    }

    /**
     * @param box
     *            form element to check
     * @param notifyMessage
     *            message to be shown if failed
     * @param notificator
     *            to notify user if failed
     * @return true if value is not null
     */
    public static boolean checkNull(@Nonnull final TextBox box, final String notifyMessage, @Nonnull final INotificator notificator) {
        return notNull(box.getValue(), notifyMessage, notificator);
    }

    /**
     * @param value
     *            to check
     * @param notifyMessage
     *            message to be shown if failed
     * @param notificator
     *            to notify user if failed
     * @return true if value is not null
     */
    public static boolean notNull(final String value, final String notifyMessage, final INotificator notificator) {
        // Despite the name, an empty string fails here as well as null, whatever emptiness means
        // for Strings.isEmpty.
        if (Strings.isEmpty(value)) {
            notify(notifyMessage, notificator);
            return false;
        }
        return true;
    }

    /**
     * @param notifyMessage
     *            message to be shown if failed
     * @param notificator
     *            to notify user if failed
     * @param values
     *            to check
     * @return true if at least one element from input values sequentially value is not null
     */
    public static boolean atLeastOne(final String notifyMessage, @Nonnull final INotificator notificator, final String... values) {
        // One valuable string anywhere in the array is enough; an empty array fails.
        if (Strings.isValuableAny(values)) {
            return true;
        }
        notify(notifyMessage, notificator);
        return false;
    }

    /**
     * Silent when either argument is null, which lets the overloads without a message reuse the
     * checks.
     */
    public static void notify(final String notifyMessage, final INotificator notificator) {
        if (notificator != null && notifyMessage != null) {
            notificator.showNotification(notifyMessage);
        }
    }
}
