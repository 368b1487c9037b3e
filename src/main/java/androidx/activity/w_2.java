/*
 * Adapts the platform OnBackInvokedCallback to one of four kinds of target, chosen by an integer
 * kind fixed at construction. On a back event, onBackInvoked casts the stored target to the type
 * for that kind and calls it.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class w_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    /**
     * The arguments come as target then kind, the reverse of the order the fields are declared in.
     */
    public w_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    public final void onBackInvoked() {
        // Kind 0 expects a v_2, 1 a MaterialBackHandler, 2 an androidx.appcompat.app.a_2, and any
        // other value a Runnable. A target of the wrong type fails with ClassCastException only
        // when back is invoked.
        switch (this.a) {
            case 0:
                ((v_2) this.b).invoke();
                return;
            case 1:
                ((MaterialBackHandler) this.b).e();
                return;
            case 2:
                ((androidx.appcompat.app.a_2) this.b).d0();
                return;
            default:
                ((Runnable) this.b).run();
                return;
        }
    }
}
