/*
 * Composable content that calls InvestUiUtils.LabeledValueRow with a captured label and long
 * value, ignoring the incoming flags and passing W.c_2.u(1) instead.
 */
package app.realestate;

import androidx.compose.runtime.Composer;

import app.ui.common.InvestUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongArgsContent implements Function2 {

    public final String label;
    public final long duration;

    public LongArgsContent(int caseIndex, long l, String str) {
        this.label = str;
        this.duration = l;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // p1 is still cast to Integer above, so a non-Integer argument throws before this point.
        int changedFlags = W.c_2.u(1);
        InvestUiUtils.LabeledValueRow(label, duration, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
