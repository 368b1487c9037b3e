/*
 * Defers one of two static ta_2 calls that take the stored ta_2 instance and a long value, with id
 * 0 choosing b and every other id choosing a.
 */
package app.functions2;

import bo.app.ta_2;

import kotlin.jvm.functions.Function0;

public final class CounterTask implements Function0 {
    public final int id;
    public final ta_2 target;
    public final long value;

    public CounterTask(ta_2 target, long value, int id) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ta_2.b(this.target, this.value);
            default:
                // The value is stored as a primitive long, so it is passed by value and no boxing
                // happens until the result comes back as an Object.
                return ta_2.a(this.target, this.value);
        }
    }
}
