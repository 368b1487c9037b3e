/*
 * Defers one of two static calls on bo.app.b_2 that take the stored instance. Id 0 calls a, and
 * all other ids call b.
 */
package app.functions2;

import kotlin.jvm.functions.Function0;

public final class ObjectTask implements Function0 {
    public final int id;
    public final bo.app.b_2 target;

    public ObjectTask(bo.app.b_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return bo.app.b_2.a(this.target);
            default:
                return bo.app.b_2.b(this.target);
        }
    }
}
