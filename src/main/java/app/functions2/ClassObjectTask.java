/*
 * Defers one of two static s5_2 calls that take the stored Class and s5_2 instance. Id 0 calls a,
 * and every other id calls b.
 */
package app.functions2;

import bo.app.s5_2;

import kotlin.jvm.functions.Function0;

public final class ClassObjectTask implements Function0 {
    public final int id;
    public final Class type;
    public final s5_2 target;

    /**
     * The parameter order here is type, target, id, which differs from the type, id, argument
     * order used by the class-and-argument task.
     */
    public ClassObjectTask(Class type, s5_2 target, int id) {
        this.id = id;
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return s5_2.a(this.type, this.target);
            default:
                return s5_2.b(this.type, this.target);
        }
    }
}
