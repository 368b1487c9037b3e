/*
 * Defers one of two static calls on a stored e9_2 instance: id 0 calls ta_2.a, and every other id
 * calls w4_2.a.
 */
package app.functions2;

import bo.app.e9_2;
import bo.app.ta_2;
import bo.app.w4_2;

import kotlin.jvm.functions.Function0;

public final class ValueTask implements Function0 {
    public final int id;
    public final e9_2 target;

    public ValueTask(e9_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ta_2.a(this.target);
            default:
                return w4_2.a(this.target);
        }
    }
}
