/*
 * Defers a call that needs only a Class object, chosen by id. Ids 0 to 2 go to static methods on
 * s5_2, and the rest go to Braze.
 */
package app.functions2;

import bo.app.s5_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ClassTask implements Function0 {
    public final int id;
    public final Class type;

    public ClassTask(Class type, int id) {
        this.id = id;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return s5_2.d(this.type);
            case 1:
                return s5_2.b(this.type);
            case 2:
                return s5_2.c(this.type);
            // Ids 3 and higher leave s5_2 and call static methods on Braze instead; id 3 calls U0,
            // and every other id, negative ones included, calls l0.
            case 3:
                return Braze.U0(this.type);
            default:
                return Braze.l0(this.type);
        }
    }
}
