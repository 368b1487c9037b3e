/*
 * Runnable that hands a stored list and callback to a static method chosen by kind: 0 calls
 * B2_2.a, and any other value calls Xr.a. The list reference is kept as given, so the callee sees
 * its contents as they are when run is called, not at construction.
 */
package app.runtime;

import com.garsavex.sdk.internal.B2_2;
import com.garsavex.sdk.internal.Xr;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Function1 callback;
    public final List items;

    public DeferredTask(final List items, final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                B2_2.a(this.items, this.callback);
                return;
            }
            default: {
                Xr.a(this.items, this.callback);
                return;
            }
        }
    }
}
