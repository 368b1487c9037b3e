/*
 * Defers one of three static s5_2 calls, each taking the stored Class and argument in the same
 * order. The id picks e, c or d, and the call runs only when invoke is called.
 */
package app.functions2;

import bo.app.s5_2;

import kotlin.jvm.functions.Function0;

public final class ClassMethodTask implements Function0 {
    public final int id;
    public final Class type;
    public final Object argument;

    public ClassMethodTask(Class type, int id, Object argument) {
        this.id = id;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return s5_2.e(this.type, this.argument);
            case 1:
                return s5_2.c(this.type, this.argument);
            default:
                // Every id other than 0 and 1, negative ones included, calls d.
                return s5_2.d(this.type, this.argument);
        }
    }
}
