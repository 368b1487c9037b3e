/*
 * Wraps a UriAction as a no-argument Kotlin function. The kind value fixed at construction decides
 * which of three static UriAction accessors runs on each call, and that accessor's result is
 * returned as is.
 */
package app.actions;

import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

// Calls one of UriAction's accessors, chosen by kind.
public final class UriActionInvoker implements Function0 {
    public final int kind;
    public final UriAction action;

    public UriActionInvoker(UriAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // kind 0 selects k and 1 selects e; any other value, such as 2 or -1, falls through to c.
        switch (this.kind) {
            case 0:
                return UriAction.k(this.action);
            case 1:
                return UriAction.e(this.action);
            default:
                return UriAction.c(this.action);
        }
    }
}
