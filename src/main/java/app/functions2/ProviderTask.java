/*
 * Defers one of three static b1_2 calls that take the stored b1_2 instance, picked by id in the
 * order c, b, a.
 */
package app.functions2;

import bo.app.b1_2;

import kotlin.jvm.functions.Function0;

public final class ProviderTask implements Function0 {
    public final int id;
    public final b1_2 target;

    public ProviderTask(b1_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return b1_2.c(this.target);
            case 1:
                return b1_2.b(this.target);
            default:
                // Any id other than 0 or 1 calls a.
                return b1_2.a(this.target);
        }
    }
}
