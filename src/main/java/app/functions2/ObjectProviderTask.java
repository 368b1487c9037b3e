/*
 * Defers one of two static calls on a stored bc instance: id 0 calls bc.a, and every other id
 * calls gc_2.b with the same object.
 */
package app.functions2;

import bo.app.bc;
import bo.app.gc_2;

import kotlin.jvm.functions.Function0;

public final class ObjectProviderTask implements Function0 {
    public final int id;
    public final bc target;

    public ObjectProviderTask(bc target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return bc.a(this.target);
            default:
                return gc_2.b(this.target);
        }
    }
}
