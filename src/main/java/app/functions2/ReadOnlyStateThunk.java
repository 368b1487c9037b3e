/*
 * Defers one of four static f5_2 calls that take the stored f5_2 state, chosen by the selector.
 */
package app.functions2;

import bo.app.f5_2;

import kotlin.jvm.functions.Function0;

public final class ReadOnlyStateThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final f5_2 state;

    public ReadOnlyStateThunk(f5_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each invoke() repeats the selected call, so results can differ if the state changes
        // between calls.
        switch (this.selector) {
            case 0:
                return f5_2.c(this.state);
            case 1:
                return f5_2.d(this.state);
            case 2:
                return f5_2.a(this.state);
            // Selector 3 and any value outside 0 to 2 reach f5_2.b.
            default:
                return f5_2.b(this.state);
        }
    }
}
