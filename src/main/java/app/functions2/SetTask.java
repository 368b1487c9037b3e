/*
 * Defers a call on a stored Set: id 0 calls qc.b, and every other id calls v5_2.b. The Set is held
 * by reference, not copied.
 */
package app.functions2;

import bo.app.qc;
import bo.app.v5_2;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SetTask implements Function0 {
    public final int id;
    public final Set set;

    public SetTask(Set set, int id) {
        this.id = id;
        this.set = set;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return qc.b(this.set);
            default:
                return v5_2.b(this.set);
        }
    }
}
