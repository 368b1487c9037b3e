/*
 * Wraps one of thirty no-argument static calls, spread over fifteen helper classes, behind a
 * single Function0. The instance stores only the selector, so it forwards to the same call each
 * time, and nothing is cached between calls.
 */
package app.functions2;

import bo.app.f1_2;
import bo.app.f5_2;
import bo.app.f6_2;
import bo.app.f9_2;
import bo.app.fa_2;
import bo.app.ga_2;
import bo.app.gc_2;
import bo.app.gd_2;
import bo.app.h1_2;
import bo.app.ha_2;
import bo.app.ic_2;
import bo.app.j1_2;
import bo.app.j3;
import bo.app.j4_2;
import bo.app.jb_2;

import kotlin.jvm.functions.Function0;

public final class StaticCallThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;

    /**
     * The selector is the only state, so this constructor is all a caller needs to choose a
     * callee.
     */
    public StaticCallThunk(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Values outside 0 to 28 are not rejected; they fall to the default branch.
        switch (this.selector) {
            case 0:
                return f1_2.g();
            case 1:
                // This is the no-argument f5_2.a, not the overload that ReadOnlyStateThunk calls
                // with a state argument.
                return f5_2.a();
            case 2:
                return f6_2.n();
            case 3:
                return f6_2.o();
            case 4:
                return f6_2.m();
            case 5:
                return f9_2.b();
            case 6:
                return fa_2.n();
            case 7:
                return fa_2.m();
            case 8:
                return ga_2.a();
            case 9:
                return gc_2.P();
            case 10:
                return gc_2.N();
            case 11:
                return gc_2.b();
            case 12:
                return gc_2.c();
            case 13:
                return gc_2.g();
            case 14:
                return gc_2.v();
            case 15:
                return gc_2.O();
            case 16:
                return gc_2.M();
            case 17:
                // This no-argument gd_2.a is a different call from the one ProviderThunk and
                // FileThunk make with an argument.
                return gd_2.a();
            case 18:
                return h1_2.d();
            case 19:
                return h1_2.b();
            case 20:
                return ha_2.b();
            case 21:
                return ic_2.b();
            case 22:
                return j1_2.a();
            case 23:
                return j3.a();
            case 24:
                return j3.b();
            case 25:
                return j4_2.a();
            case 26:
                return jb_2.j();
            case 27:
                return jb_2.e();
            case 28:
                return jb_2.f();
            // This branch covers selector 29 and every unmatched value.
            default:
                return jb_2.d();
        }
    }
}
