/*
 * Routes a no-argument Kotlin Function0 call to one of a set of static and companion methods on
 * Braze in-app message, properties, push payload, Firebase messaging and notification action
 * classes. The target is chosen by an integer fixed when the instance is built. Because that id
 * never changes, every invoke on one instance goes to the same method and returns whatever it
 * returns, typed as Object.
 */
package app.braze.calls;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.models.inappmessage.MessageButton;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;

import kotlin.jvm.functions.Function0;

// One Function0 shared by several Braze callbacks; the id picks which one runs.
public final class StaticCallFunction implements Function0 {

    /**
     * The selector read by invoke. Values 0 to 28 each have their own case, and any other value,
     * negative or large, falls to the default branch.
     */
    public final int id;

    /**
     * No range check is made here, so an out-of-range id is accepted and later handled by the
     * default branch.
     */
    public StaticCallFunction(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case returns at once, so exactly one target runs per call and no case falls through
        // to the next.
        switch (this.id) {
            case 0: return InAppMessageBase.i();
            case 1: return com.braze.models.inappmessage.InAppMessageBase.e();
            case 2: return com.braze.models.inappmessage.InAppMessageBase.c();
            case 3: return InAppMessageBase.f();
            case 4: return com.braze.models.inappmessage.InAppMessageBase.h();
            case 5: return com.braze.models.inappmessage.InAppMessageBase.b();
            case 6: return InAppMessageControl.m();
            case 7: return com.braze.models.inappmessage.InAppMessageControl.l();
            case 8: return com.braze.models.inappmessage.InAppMessageControl.k();
            case 9: return com.braze.models.inappmessage.InAppMessageControl.n();
            case 10: return InAppMessageHtmlBase.l();
            case 11: return InAppMessageHtmlBase.k();
            case 12: return com.braze.models.inappmessage.InAppMessageHtmlBase.o();
            case 13: return InAppMessageImmersiveBase.m();
            case 14: return com.braze.models.inappmessage.InAppMessageImmersiveBase.l();
            case 15: return InAppMessageImmersiveBase.n();
            case 16: return com.braze.models.inappmessage.InAppMessageImmersiveBase.k();
            case 17: return InAppMessageSlideup.l();
            case 18: return InAppMessageSlideup.k();
            case 19: return MessageButton.b();
            case 20: return com.braze.models.outgoing.BrazeProperties.b();
            case 21: return com.braze.models.outgoing.BrazeProperties.c();
            case 22: return BrazeNotificationPayload.Companion.h();
            case 23: return BrazeNotificationPayload.Companion.e();
            case 24: return BrazeFirebaseMessagingService.Companion.d();
            case 25: return BrazeFirebaseMessagingService.Companion.k();
            case 26: return BrazeFirebaseMessagingService.Companion.j();
            case 27: return BrazeNotificationActionUtils.i();
            case 28: return BrazeNotificationActionUtils.b();
            // Covers id 29 and every value outside 0 to 28, for example -1 or 100, so invoke calls
            // some target rather than throwing for an unknown id.
            default: return BrazeNotificationActionUtils.g();
        }
    }
}
