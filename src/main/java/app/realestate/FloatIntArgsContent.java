/*
 * Composable content that calls InvestUiUtils.ProgressTicker with two captured floats, passing
 * W.c_2.u of the stored flags with the lowest bit set.
 */
package app.realestate;

import androidx.compose.runtime.Composer;

import app.ui.common.InvestUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatIntArgsContent implements Function2 {

    public final float first;
    public final float second;
    public final int flags;

    public FloatIntArgsContent(float f1, float f2, int flags) {
        this.first = f1;
        this.second = f2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // OR-ing with 1 sets bit 0; for example, a stored 4 becomes 5, and a stored 5 stays 5.
        int changedFlags = W.c_2.u(flags | 1);
        InvestUiUtils.ProgressTicker(first, second, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
