/*
 * Defers one of three static calls on a stored f1_2 instance, chosen by the selector at
 * construction.
 */
package app.functions2;

import bo.app.f1_2;

import kotlin.jvm.functions.Function0;

public final class ManagerThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final f1_2 manager;

    public ManagerThunk(f1_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Because the call waits until invoke(), it sees the manager's state at that time, not at
        // construction.
        switch (this.selector) {
            case 0:
                return f1_2.b(this.manager);
            case 1:
                return f1_2.a(this.manager);
            // Any selector other than 0 or 1 lands here.
            default:
                return f1_2.c(this.manager);
        }
    }
}
