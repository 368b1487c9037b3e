/*
 * Defers a call on three long values to c1_2.a for selector 0 or to pd_2.a otherwise.
 */
package app.functions2;

import bo.app.c1_2;
import bo.app.pd_2;

import kotlin.jvm.functions.Function0;

public final class TripleLongThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final long first;
    public final long second;
    public final long third;

    /**
     * The arguments are stored in constructor order and passed on unchanged.
     */
    public TripleLongThunk(long first, long second, long third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Both callees receive first, second and third in that order, so swapping constructor
        // arguments changes the call.
        switch (this.selector) {
            case 0:
                return c1_2.a(this.first, this.second, this.third);
            // Any selector other than 0 reaches pd_2.a.
            default:
                return pd_2.a(this.first, this.second, this.third);
        }
    }
}
