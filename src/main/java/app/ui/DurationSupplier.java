/*
 * Calls one of twelve functions on the stored long when invoked and returns its result as
 * produced, with variant picking the function. Variant 0 reaches ComposerUtils.toDuration after
 * the switch, 1 through 10 each map to a separate class method, and any other value uses Time.a.
 */
package app.ui;

import bo.app.b1_2;
import bo.app.b6_2;
import bo.app.c1_2;
import bo.app.m1_2;
import bo.app.m3_2;
import bo.app.p0_2;
import bo.app.qd_2;
import bo.app.sd_2;
import bo.app.v0_2;

import coil.util.Time;

import runtime.ComposerUtils;

import kotlin.jvm.functions.Function0;

public final class DurationSupplier
implements Function0 {
    public final int variant;
    public final long value;

    public DurationSupplier(long value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Values outside 0 to 10 arrive here, so an unexpected variant still returns a result
            // instead of failing.
            default: {
                return Time.a(this.value);
            }
            case 10: {
                return v0_2.a(this.value);
            }
            case 9: {
                return v0_2.c(this.value);
            }
            case 8: {
                return sd_2.a(this.value);
            }
            case 7: {
                return qd_2.a(this.value);
            }
            case 6: {
                return p0_2.b(this.value);
            }
            case 5: {
                return m3_2.c(this.value);
            }
            case 4: {
                return m1_2.a(this.value);
            }
            case 3: {
                return c1_2.a(this.value);
            }
            case 2: {
                return b6_2.a(this.value);
            }
            case 1: {
                return b1_2.b(this.value);
            }
            // Variant 0 has no body of its own and falls out of the switch to the toDuration call.
            case 0: 
        }
        return ComposerUtils.toDuration(this.value);
    }
}
