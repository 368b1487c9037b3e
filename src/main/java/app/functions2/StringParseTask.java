/*
 * Defers one of thirty static calls that each take the single String held by the task, across
 * nineteen bo.app classes. Ids 0 to 28 have their own cases, and the default covers 29 and every
 * other id. The String is passed through unchanged and may be null if the caller supplied null;
 * what happens then depends on the target method. Id 20 is the only branch that adds an argument
 * of its own, a fixed string literal passed after the value. Callers rely on these positions, so
 * reordering the cases changes which method each existing id reaches.
 */
package app.functions2;

import bo.app.a3_2;
import bo.app.b1_2;
import bo.app.b4;
import bo.app.b6_2;
import bo.app.ba_2;
import bo.app.cb_2;
import bo.app.ce_2;
import bo.app.da_2;
import bo.app.e5_2;
import bo.app.f1_2;
import bo.app.f5_2;
import bo.app.f9_2;
import bo.app.gc_2;
import bo.app.gd_2;
import bo.app.h1_2;
import bo.app.hd_2;
import bo.app.i6_2;

import kotlin.jvm.functions.Function0;

public final class StringParseTask implements Function0 {
    public final int id;
    public final String value;

    public StringParseTask(String value, int id) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 3 call a3_2 in the order h, l, m, k.
                return a3_2.h(this.value);
            case 1:
                return a3_2.l(this.value);
            case 2:
                return a3_2.m(this.value);
            case 3:
                return a3_2.k(this.value);
            case 4:
                return b1_2.b(this.value);
            case 5:
                return b4.a(this.value);
            case 6:
                return b6_2.a(this.value);
            case 7:
                return b6_2.b(this.value);
            case 8:
                return ba_2.b(this.value);
            case 9:
                return cb_2.a(this.value);
            case 10:
                return ce_2.a(this.value);
            case 11:
                return da_2.b(this.value);
            case 12:
                return e5_2.a(this.value);
            case 13:
                return f1_2.a(this.value);
            case 14:
                return f5_2.a(this.value);
            case 15:
                return f5_2.b(this.value);
            case 16:
                return f5_2.c(this.value);
            case 17:
                return f5_2.d(this.value);
            case 18:
                return f9_2.a(this.value);
            case 19:
                return f9_2.c(this.value);
            // Id 20 passes the held value plus a constant second string to gc_2.a, and that
            // constant is the same for every instance.
            case 20:
                return gc_2.a(this.value, "33.0.0");
            case 21:
                return gd_2.c(this.value);
            case 22:
                return gd_2.a(this.value);
            case 23:
                return h1_2.a(this.value);
            // Ids 24 to 28 call hd_2 in the order c, d, e, b, a.
            case 24:
                return hd_2.c(this.value);
            case 25:
                return hd_2.d(this.value);
            case 26:
                return hd_2.e(this.value);
            case 27:
                return hd_2.b(this.value);
            case 28:
                return hd_2.a(this.value);
            // Id 29 and any id outside 0 to 28 call i6_2.f.
            default:
                return i6_2.f(this.value);
        }
    }
}
