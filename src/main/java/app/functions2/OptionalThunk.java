/*
 * Defers a call on a stored xa_2 source: selector 0 forwards it to h1_2.a, any other value to
 * q6_2.a.
 */
package app.functions2;

import bo.app.h1_2;
import bo.app.q6_2;
import bo.app.xa_2;

import kotlin.jvm.functions.Function0;

public final class OptionalThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final xa_2 source;

    /**
     * The source is stored as given, and the call runs only when invoke() is called.
     */
    public OptionalThunk(xa_2 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return h1_2.a(this.source);
            // Any selector that is not 0 reaches this branch.
            default:
                return q6_2.a(this.source);
        }
    }
}
