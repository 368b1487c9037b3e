/*
 * Defers one of thirty parameterless static calls across ten bo.app classes, with no captured
 * state beyond the selecting id. Ids 0 to 28 each map to one call, and the default covers 29 and
 * any out-of-range or negative id. Because callers build instances with hard-coded ids, the
 * position of each case is part of the contract, and changing it silently redirects existing
 * callers. Several classes have their methods listed out of alphabetical order, so adjacent ids do
 * not imply adjacent method names.
 */
package app.functions2;

import bo.app.sd_2;
import bo.app.t4_2;
import bo.app.ta_2;
import bo.app.u5_2;
import bo.app.ud;
import bo.app.v5_2;
import bo.app.v8_2;
import bo.app.vd_2;
import bo.app.w4_2;
import bo.app.x3;

import kotlin.jvm.functions.Function0;

public final class StaticCallTask implements Function0 {
    public final int id;

    public StaticCallTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 5 call sd_2 in the order g, b, d, e, i, h.
                return sd_2.g();
            case 1:
                return sd_2.b();
            case 2:
                return sd_2.d();
            case 3:
                return sd_2.e();
            case 4:
                return sd_2.i();
            case 5:
                return sd_2.h();
            case 6:
                return t4_2.a();
            case 7:
                return ta_2.i();
            case 8:
                return ta_2.g();
            case 9:
                return ta_2.b();
            case 10:
                return ta_2.d();
            case 11:
                return ta_2.e();
            case 12:
                return u5_2.b();
            case 13:
                return u5_2.c();
            case 14:
                return u5_2.d();
            // Ids 15 to 17 call ud in the order a, c, b, so id 16 reaches c.
            case 15:
                return ud.a();
            case 16:
                return ud.c();
            case 17:
                return ud.b();
            case 18:
                return bo.app.v0_2.a();
            case 19:
                return bo.app.v0_2.b();
            case 20:
                return v5_2.a();
            case 21:
                return v5_2.b();
            case 22:
                return v8_2.b();
            case 23:
                return v8_2.a();
            case 24:
                return vd_2.b();
            case 25:
                return w4_2.d();
            case 26:
                return w4_2.c();
            case 27:
                return w4_2.e();
            case 28:
                return w4_2.b();
            // Id 29 and every id outside 0 to 28 call x3.b.
            default:
                return x3.b();
        }
    }
}
