/*
 * Defers a call that takes a target and a long value, and the id decides how the untyped target is
 * cast. Id 0 needs a b6_2, id 1 a Map.Entry, and every other id a Braze instance.
 */
package app.functions2;

import bo.app.b6_2;
import bo.app.ba_2;

import com.braze.Braze;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EntryTask implements Function0 {
    public final int id;
    public final Object target;
    public final long value;

    /**
     * The argument order is id, value, target, unlike most tasks in this package, which take the
     * id last.
     */
    public EntryTask(int id, long value, Object target) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return b6_2.a((b6_2) this.target, this.value);
            case 1:
                return ba_2.a((Map.Entry) this.target, this.value);
            default:
                // If the target does not match the type its id expects, the cast throws
                // ClassCastException when invoke runs, not when the task is built.
                return Braze.Z((Braze) this.target, this.value);
        }
    }
}
