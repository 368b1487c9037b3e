/*
 * Listener for a date picker's events: a start or end date picked, the selection cleared, and the
 * picker shown or hidden.
 */
package app.account.analytics;

import java.util.Date;

public interface DateCallbacks {
    void onCleared();

    void onEndDateSelected(Date date);

    void onHidden();

    void onShown();

    void onStartDateSelected(Date date);
}
