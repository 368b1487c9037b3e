/*
 * Defers one of thirty parameterless static calls over nine bo.app classes, with the id as the
 * only state. Ids 0 to 28 each reach a fixed method, and the default covers id 29 and every other
 * value. Nine of the ids go to b1_2 and nine to bc, and in both groups the ids are not in
 * method-name order. The numbering is what callers pass in, so it must stay stable when cases are
 * added or removed.
 */
package app.functions2;

import bo.app.b1_2;
import bo.app.b3;
import bo.app.b4;
import bo.app.b6_2;
import bo.app.ba_2;
import bo.app.bc;
import bo.app.bd;
import bo.app.be_2;

import kotlin.jvm.functions.Function0;

public final class ZeroArgTask implements Function0 {
    public final int id;

    public ZeroArgTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 to 8 call b1_2 in the order g, D, A, k, x, l, m, n, c.
            case 0:
                return b1_2.g();
            case 1:
                return b1_2.D();
            case 2:
                return b1_2.A();
            case 3:
                return b1_2.k();
            case 4:
                return b1_2.x();
            case 5:
                return b1_2.l();
            case 6:
                return b1_2.m();
            case 7:
                return b1_2.n();
            case 8:
                return b1_2.c();
            case 9:
                return b3.m();
            case 10:
                return b4.g();
            case 11:
                return b4.i();
            case 12:
                return b4.a();
            case 13:
                return b6_2.f();
            case 14:
                return b6_2.c();
            case 15:
                return b6_2.b();
            case 16:
                return ba_2.b();
            // Ids 17 to 25 call bc in the order l, o, h, i, j, g, n, k, m.
            case 17:
                return bc.l();
            case 18:
                return bc.o();
            case 19:
                return bc.h();
            case 20:
                return bc.i();
            case 21:
                return bc.j();
            case 22:
                return bc.g();
            case 23:
                return bc.n();
            case 24:
                return bc.k();
            case 25:
                return bc.m();
            case 26:
                return bd.c();
            case 27:
                return be_2.a();
            case 28:
                return be_2.b();
            // Id 29 and any id outside 0 to 28 call bo.app.c_2.b.
            default:
                return bo.app.c_2.b();
        }
    }
}
