/*
 * Applies a stored NotificationSubscriptionType to a BrazeUser. Invoke casts its argument to
 * BrazeUser and passes the type and user to one of four static methods picked by kind, returning
 * that method's result.
 */
package app.braze.actions;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface;

import kotlin.jvm.functions.Function1;

public final class SubscriptionUpdateFunction implements Function1 {
    public final int kind;
    public final NotificationSubscriptionType subscriptionType;

    public SubscriptionUpdateFunction(NotificationSubscriptionType notificationSubscriptionType, int i) {
        this.kind = i;
        this.subscriptionType = notificationSubscriptionType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 go to InAppMessageUserJavascriptInterface, kind 2 to
        // SetEmailSubscriptionStep.a, and every other value, for example 3 or -1, to
        // SetPushNotificationSubscriptionStep.b. The subscription type is passed on unchanged,
        // even if null.
        switch (this.kind) {
            case 0:
                return InAppMessageUserJavascriptInterface.o(this.subscriptionType, (BrazeUser) obj);
            case 1:
                return InAppMessageUserJavascriptInterface.l(this.subscriptionType, (BrazeUser) obj);
            case 2:
                return SetEmailSubscriptionStep.a(this.subscriptionType, (BrazeUser) obj);
            default:
                return SetPushNotificationSubscriptionStep.b(this.subscriptionType, (BrazeUser) obj);
        }
    }
}
