/*
 * Supplies a value on demand: each invoke runs exactly one static call chosen by kind and returns
 * that call's result. Kinds 0 and 1 both return c_2.j(Boolean.FALSE). Kinds 2 to 13 call factories
 * on DefaultInAppMessageViewLifecycleListener, 14 to 20 on
 * DefaultInAppMessageWebViewClientListener, and 21 onward on BackgroundInAppMessagePreparer.
 * Nothing is cached, so every invoke makes the call again.
 */
package app.bonds.order;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

import W.c_2;

public final class InAppMessageDefaultsSupplier implements Function0 {
    /**
     * Fixed at construction and read on every invoke; there is no validation, so any int is
     * accepted.
     */
    public final int kind;

    public InAppMessageDefaultsSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 28 each have their own case. Every other value, including negative ones,
        // falls to the default branch; for example, kind 29 and kind -1 both call
        // BackgroundInAppMessagePreparer.b.
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 make the same call, so these two kinds are interchangeable.
                return c_2.j(Boolean.FALSE);
            case 1:
                return c_2.j(Boolean.FALSE);
            case 2:
                return DefaultInAppMessageViewLifecycleListener.a();
            case 3:
                return DefaultInAppMessageViewLifecycleListener.c();
            case 4:
                return DefaultInAppMessageViewLifecycleListener.b();
            case 5:
                return DefaultInAppMessageViewLifecycleListener.e();
            case 6:
                return DefaultInAppMessageViewLifecycleListener.g();
            case 7:
                return DefaultInAppMessageViewLifecycleListener.d();
            case 8:
                return DefaultInAppMessageViewLifecycleListener.h();
            case 9:
                return DefaultInAppMessageViewLifecycleListener.f();
            case 10:
                return DefaultInAppMessageViewLifecycleListener.l();
            case 11:
                return DefaultInAppMessageViewLifecycleListener.i();
            case 12:
                return DefaultInAppMessageViewLifecycleListener.j();
            case 13:
                return DefaultInAppMessageViewLifecycleListener.k();
            case 14:
                return DefaultInAppMessageWebViewClientListener.g();
            case 15:
                return DefaultInAppMessageWebViewClientListener.c();
            case 16:
                return DefaultInAppMessageWebViewClientListener.k();
            case 17:
                return DefaultInAppMessageWebViewClientListener.h();
            case 18:
                return DefaultInAppMessageWebViewClientListener.i();
            case 19:
                return DefaultInAppMessageWebViewClientListener.f();
            case 20:
                return DefaultInAppMessageWebViewClientListener.a();
            case 21:
                return BackgroundInAppMessagePreparer.k();
            case 22:
                return BackgroundInAppMessagePreparer.q();
            case 23:
                return BackgroundInAppMessagePreparer.e();
            case 24:
                return BackgroundInAppMessagePreparer.h();
            case 25:
                return BackgroundInAppMessagePreparer.j();
            case 26:
                return BackgroundInAppMessagePreparer.g();
            case 27:
                return BackgroundInAppMessagePreparer.f();
            case 28:
                return BackgroundInAppMessagePreparer.s();
            // Changing which call a number maps to changes the result for every place that builds
            // this supplier with that number, so the numbering must stay stable.
            default:
                return BackgroundInAppMessagePreparer.b();
        }
    }
}
