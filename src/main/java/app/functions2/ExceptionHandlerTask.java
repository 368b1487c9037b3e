/*
 * Defers handling of a stored Exception to one of three static helpers picked by the id. Ids 0 and
 * 1 go to bo.app classes, and every other id goes to BrazeImageUtils.m.
 */
package app.functions2;

import bo.app.a5_2;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ExceptionHandlerTask implements Function0 {
    public final int id;
    public final Exception exception;

    /**
     * The id comes before the exception here, the same order the throwable task uses.
     */
    public ExceptionHandlerTask(int id, Exception exception) {
        this.id = id;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return a5_2.a(this.exception);
            case 1:
                return bo.app.c_2.a(this.exception);
            default:
                return BrazeImageUtils.m(this.exception);
        }
    }
}
