/*
 * Defers one of thirty parameterless static calls across seven bo.app classes and does not capture
 * any state of its own. The id works as a fixed index into the switch: ids 0 to 28 each map to one
 * call, and the default covers 29 and anything outside that range. Callers depend on this
 * numbering, so inserting or reordering a case changes which method every existing id reaches.
 * Within one class the cases do not follow the alphabetical order of the method names.
 */
package app.functions2;

import bo.app.c1_2;
import bo.app.ce_2;
import bo.app.d1_2;
import bo.app.de_2;
import bo.app.e5_2;
import bo.app.eb_2;
import bo.app.f1_2;

import kotlin.jvm.functions.Function0;

public final class IndexedTask implements Function0 {
    public final int id;

    public IndexedTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 call c and d on c1_2, and ids 2 to 7 call six different methods on
                // ce_2.
                return c1_2.c();
            case 1:
                return c1_2.d();
            case 2:
                return ce_2.e();
            case 3:
                return ce_2.f();
            case 4:
                return ce_2.k();
            case 5:
                return ce_2.i();
            case 6:
                return ce_2.m();
            case 7:
                return ce_2.d();
            case 8:
                return bo.app.d_2.b();
            case 9:
                return d1_2.a();
            case 10:
                return d1_2.b();
            case 11:
                return de_2.a();
            case 12:
                return de_2.b();
            case 13:
                return de_2.c();
            case 14:
                return de_2.d();
            case 15:
                return de_2.e();
            case 16:
                return de_2.f();
            case 17:
                return e5_2.a();
            case 18:
                return e5_2.d();
            case 19:
                return e5_2.b();
            // Ids 17 to 21 call methods on e5_2 in the order a, d, b, c, e, so id 18 reaches d and
            // id 19 reaches b.
            case 20:
                return e5_2.c();
            case 21:
                return e5_2.e();
            case 22:
                return eb_2.a();
            case 23:
                return eb_2.b();
            case 24:
                return f1_2.d();
            case 25:
                return f1_2.h();
            case 26:
                return f1_2.i();
            case 27:
                return f1_2.j();
            case 28:
                return f1_2.k();
            // Id 29 and any id outside the 0 to 28 range, negative ones included, call f1_2.l.
            default:
                return f1_2.l();
        }
    }
}
