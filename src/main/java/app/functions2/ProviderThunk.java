/*
 * Defers one of eleven static calls that take the stored w7 provider as their only argument,
 * spread over five helper classes. The selector fixed at construction picks the callee, and each
 * invoke() repeats that call.
 */
package app.functions2;

import bo.app.gd_2;
import bo.app.hd_2;
import bo.app.p5_2;
import bo.app.sd_2;
import bo.app.vd_2;
import bo.app.w7;

import kotlin.jvm.functions.Function0;

public final class ProviderThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    /**
     * Every branch receives this same provider; the selector alone decides which helper uses it.
     */
    public final w7 provider;

    public ProviderThunk(w7 provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // No range check is made; values outside 0 to 9 are not rejected.
        switch (this.selector) {
            case 0:
                return gd_2.a(this.provider);
            case 1:
                return hd_2.b(this.provider);
            case 2:
                return hd_2.c(this.provider);
            case 3:
                return p5_2.a(this.provider);
            case 4:
                return sd_2.d(this.provider);
            case 5:
                return sd_2.g(this.provider);
            case 6:
                return sd_2.f(this.provider);
            case 7:
                return sd_2.c(this.provider);
            case 8:
                return vd_2.b(this.provider);
            case 9:
                return vd_2.c(this.provider);
            // Selector 10 and any unmatched value route to vd_2.d.
            default:
                return vd_2.d(this.provider);
        }
    }
}
