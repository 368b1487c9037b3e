/*
 * Defers one of three static calls that take the stored w7 instance and a long value. Id 0 goes to
 * sd_2.a, id 1 to vd_2.b, and all other ids to vd_2.c.
 */
package app.functions2;

import bo.app.sd_2;
import bo.app.vd_2;
import bo.app.w7;

import kotlin.jvm.functions.Function0;

public final class TimedTask implements Function0 {
    public final int id;
    public final w7 target;
    public final long value;

    public TimedTask(w7 target, long value, int id) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return sd_2.a(this.target, this.value);
            case 1:
                return vd_2.b(this.target, this.value);
            default:
                // The long is passed exactly as given to the constructor, with no range check, so
                // zero or negative values reach the target unchanged.
                return vd_2.c(this.target, this.value);
        }
    }
}
