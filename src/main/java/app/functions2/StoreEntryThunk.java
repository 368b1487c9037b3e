/*
 * Defers a call on a long value and a v0_2 instance to one of two static v0_2 methods, chosen by
 * the selector.
 */
package app.functions2;

import bo.app.v0_2;

import kotlin.jvm.functions.Function0;

public final class StoreEntryThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final long value;
    public final v0_2 instance;

    public StoreEntryThunk(long value, v0_2 instance, int selector) {
        this.selector = selector;
        this.value = value;
        this.instance = instance;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the long first and the instance second.
        switch (this.selector) {
            case 0:
                return v0_2.b(this.value, this.instance);
            // Every selector except 0 calls v0_2.a.
            default:
                return v0_2.a(this.value, this.instance);
        }
    }
}
