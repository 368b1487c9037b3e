/*
 * Defers a call on a long value and an m7_2 message to one of two static vd_2 methods, chosen by
 * the selector.
 */
package app.functions2;

import bo.app.m7_2;
import bo.app.vd_2;

import kotlin.jvm.functions.Function0;

public final class MessageLongThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final long value;
    public final m7_2 message;

    public MessageLongThunk(long value, m7_2 message, int selector) {
        this.selector = selector;
        this.value = value;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the value first and the message second, in the order the constructor
        // received them.
        switch (this.selector) {
            case 0:
                return vd_2.a(this.value, this.message);
            // Every selector except 0 reaches vd_2.b.
            default:
                return vd_2.b(this.value, this.message);
        }
    }
}
