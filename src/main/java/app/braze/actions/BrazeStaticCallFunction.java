/*
 * Defers a two-string static call. The constructor stores a kind and two strings, and invoke later
 * runs the one static method that kind selects, passing first and second in that order and
 * returning its result. The targets are methods on InAppMessageUserJavascriptInterface, several
 * bo.app classes, Braze, InAppMessageHtmlBase, BrazeFirebaseMessagingService.Companion and
 * BrazeNotificationUtils. All fields are final, so repeated invokes pass the same arguments each
 * time.
 */
package app.braze.actions;

import bo.app.a3_2;
import bo.app.f5_2;
import bo.app.gd_2;
import bo.app.hd_2;
import bo.app.k6_2;
import bo.app.m_2;
import bo.app.p0_2;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface;

import kotlin.jvm.functions.Function0;

public final class BrazeStaticCallFunction implements Function0 {
    public final int kind;
    /**
     * Stored as given, with no null or format check; a null here reaches the selected method
     * unchanged.
     */
    public final String first;
    public final String second;

    public BrazeStaticCallFunction(int i, String str, String str2) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 28 map one-to-one to a call. Anything else, for example 29 or -1, falls to
        // BrazeNotificationUtils.m0 in the default branch.
        switch (this.kind) {
            case 0:
                // Every branch passes first, then second, so swapping them at construction swaps
                // the arguments of the chosen method.
                return InAppMessageUserJavascriptInterface.p(this.first, this.second);
            case 1:
                return InAppMessageUserJavascriptInterface.b(this.first, this.second);
            case 2:
                return a3_2.a(this.first, this.second);
            case 3:
                return f5_2.a(this.first, this.second);
            case 4:
                return f5_2.b(this.first, this.second);
            case 5:
                return gd_2.b(this.first, this.second);
            case 6:
                return gd_2.a(this.first, this.second);
            case 7:
                return hd_2.a(this.first, this.second);
            case 8:
                return hd_2.b(this.first, this.second);
            case 9:
                return hd_2.c(this.first, this.second);
            case 10:
                return k6_2.a(this.first, this.second);
            case 11:
                return m_2.a(this.first, this.second);
            case 12:
                return m_2.d(this.first, this.second);
            case 13:
                return m_2.b(this.first, this.second);
            case 14:
                return m_2.c(this.first, this.second);
            case 15:
                return p0_2.b(this.first, this.second);
            case 16:
                return p0_2.p(this.first, this.second);
            case 17:
                return p0_2.n(this.first, this.second);
            case 18:
                return p0_2.l(this.first, this.second);
            case 19:
                return p0_2.j(this.first, this.second);
            case 20:
                return p0_2.h(this.first, this.second);
            case 21:
                return p0_2.r(this.first, this.second);
            case 22:
                return p0_2.d(this.first, this.second);
            case 23:
                return Braze.z(this.first, this.second);
            case 24:
                return Braze.P0(this.first, this.second);
            case 25:
                return Braze.P(this.first, this.second);
            case 26:
                return Braze.N0(this.first, this.second);
            case 27:
                return InAppMessageHtmlBase.m(this.first, this.second);
            case 28:
                return BrazeFirebaseMessagingService.Companion.h(this.first, this.second);
            default:
                return BrazeNotificationUtils.m0(this.first, this.second);
        }
    }
}
