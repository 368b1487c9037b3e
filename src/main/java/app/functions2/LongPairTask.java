/*
 * Defers a call on two long values, with id 0 calling pd_2.a and every other id calling Braze.t0.
 * Both values are passed in the order they were given to the constructor.
 */
package app.functions2;

import bo.app.pd_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class LongPairTask implements Function0 {
    public final int id;
    public final long first;
    public final long second;

    public LongPairTask(long first, long second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return pd_2.a(this.first, this.second);
            default:
                // The first value is always passed first, so swapping the constructor arguments
                // changes the result and is not caught at compile time.
                return Braze.t0(this.first, this.second);
        }
    }
}
