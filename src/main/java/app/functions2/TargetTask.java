/*
 * Defers one of ten static calls that each take the stored s6_2 instance, spread over five bo.app
 * classes. Ids 0 to 4 go to b1_2's b to f in alphabetical order. Id 5 goes to n4_2, id 6 to o5_2,
 * ids 7 and 8 to qc, and every other id to v5_2.b. The s6_2 reference is held, not copied, so the
 * call sees its state at the time invoke runs.
 */
package app.functions2;

import bo.app.b1_2;
import bo.app.n4_2;
import bo.app.o5_2;
import bo.app.qc;
import bo.app.s6_2;
import bo.app.v5_2;

import kotlin.jvm.functions.Function0;

public final class TargetTask implements Function0 {
    public final int id;
    public final s6_2 target;

    public TargetTask(s6_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return b1_2.b(this.target);
            case 1:
                return b1_2.c(this.target);
            case 2:
                return b1_2.d(this.target);
            case 3:
                return b1_2.e(this.target);
            case 4:
                return b1_2.f(this.target);
            case 5:
                return n4_2.a(this.target);
            case 6:
                return o5_2.b(this.target);
            case 7:
                return qc.b(this.target);
            case 8:
                return qc.c(this.target);
            // Id 9 and any unlisted id, negative ones included, call v5_2.b.
            default:
                return v5_2.b(this.target);
        }
    }
}
