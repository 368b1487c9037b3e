/*
 * Defers handling of a stored Throwable: id 0 calls b1_2.b, and every other id calls Braze.n0.
 */
package app.functions2;

import bo.app.b1_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ThrowableTask implements Function0 {
    public final int id;
    public final Throwable throwable;

    /**
     * The id comes before the throwable, the same order the exception task uses.
     */
    public ThrowableTask(int id, Throwable throwable) {
        this.id = id;
        this.throwable = throwable;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return b1_2.b(this.throwable);
            default:
                return Braze.n0(this.throwable);
        }
    }
}
