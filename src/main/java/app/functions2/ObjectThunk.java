/*
 * Defers a single-argument call on an untyped value: selector 0 goes to g1_2.a, anything else to
 * c_2.b.
 */
package app.functions2;

import bo.app.g1_2;

import com.braze.support.c_2;

import kotlin.jvm.functions.Function0;

public final class ObjectThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    /**
     * This field is declared Object, so no type is checked before the callee receives it.
     */
    public final Object value;

    public ObjectThunk(Object value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return g1_2.a(this.value);
            // Every selector other than 0 uses this branch.
            default:
                return c_2.b(this.value);
        }
    }
}
