/*
 * Runnable-style task that refreshes the push subscription through NotificationsRepository and
 * logs the outcome under the push_notifications event.
 */
package app.push;

import app.functions.Function8;

public final class PushSubscriptionTask implements Function8 {
    /**
     * Selects the branch in run; only 0 is handled specially.
     */
    public final int mode;

    public final NotificationsRepository binding;

    public PushSubscriptionTask(NotificationsRepository notificationsRepository, int i) {
        this.mode = i;
        this.binding = notificationsRepository;
    }

    @Override
    public final void run() {
        // Mode 0 ignores the result of updateSubscription and always logs unsubscribed. Any other
        // mode logs subscribed when updateSubscription returns true and unsubscribed when it
        // returns false.
        switch (this.mode) {
            case 0:
                NotificationsRepository notificationsRepository = this.binding;
                notificationsRepository.subscription.updateSubscription();
                notificationsRepository.analyticsHolder.analytics.logEvent("push_notifications", "unsubscribed");
                break;
            default:
                NotificationsRepository notificationsRepository2 = this.binding;
                // For example, mode 1 with a true result logs subscribed.
                if (notificationsRepository2.subscription.updateSubscription()) {
                    notificationsRepository2.analyticsHolder.analytics.logEvent("push_notifications", "subscribed");
                    break;
                } else {
                    notificationsRepository2.analyticsHolder.analytics.logEvent("push_notifications", "unsubscribed");
                    break;
                }
        }
    }
}
