/*
 * Wraps one of thirty no-argument calls into the Braze library and its companion classes behind a
 * single Function0. The only state is the selector, so the same instance always forwards to the
 * same call, and nothing is cached between invocations. Each invoke() runs the chosen call again
 * and returns its result as an Object.
 */
package app.functions2;

import bo.app.xb;
import bo.app.y3;
import bo.app.yc_2;
import bo.app.z0_2;
import bo.app.z3;
import bo.app.z7_2;
import bo.app.za_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

import state.StateFactory;

/**
 * Because there is no other state, two instances with equal selectors behave identically.
 */
public final class BrazeStaticThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;

    public BrazeStaticThunk(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The selector is not range-checked; any value outside 0 to 28 falls through to the
        // default branch.
        switch (this.selector) {
            case 0:
                return xb.b();
            case 1:
                return y3.b();
            case 2:
                return y3.c();
            case 3:
                return y3.d();
            case 4:
                return y3.a();
            case 5:
                return yc_2.m();
            case 6:
                return z0_2.a();
            case 7:
                // This branch passes an explicit null to z0_2.b, whereas case 8 calls the
                // no-argument form.
                return z0_2.b(null);
            case 8:
                return z0_2.b();
            case 9:
                return z3.h();
            case 10:
                return z3.i();
            case 11:
                return z3.j();
            case 12:
                return z3.f();
            case 13:
                return z3.d();
            case 14:
                return z7_2.a();
            case 15:
                return za_2.b();
            case 16:
                // StateFactory.create runs on every invoke(), so each call asks the factory afresh
                // rather than reusing an earlier result.
                return StateFactory.create(Boolean.FALSE);
            case 17:
                // This branch never returns a value; every invoke() with selector 17 throws
                // IllegalStateException with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 18:
                return Braze.I();
            case 19:
                return Braze.r0();
            case 20:
                return Braze.c1();
            case 21:
                return Braze.i();
            case 22:
                return Braze.N();
            case 23:
                return Braze.h0();
            case 24:
                return Braze.W0();
            case 25:
                return Braze.M();
            case 26:
                return Braze.x();
            case 27:
                return Braze.A0();
            case 28:
                return Braze.h1();
            // This branch covers selector 29 and any other unmatched value.
            default:
                return Braze.S();
        }
    }
}
