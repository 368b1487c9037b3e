/*
 * Composable content that calls InvestUiUtils.InvestmentProgressBar with five captured values:
 * three floats, a nullable Float and one more float. The incoming Integer is unboxed and dropped,
 * and the call gets W.c_2.u(1) as its flags argument instead.
 */
package app.realestate;

import androidx.compose.runtime.Composer;

import app.ui.common.InvestUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatArgsContent implements Function2 {

    public final float leadingValue;
    public final float middleValue;
    public final float trailingValue;
    /**
     * May be null and is passed on unchanged, so InvestmentProgressBar must accept a null in this
     * position.
     */
    public final Float optionalValue;
    public final float extraValue;

    public FloatArgsContent(
            float f1, float f2, float f3, Float optional, float f5, int unusedFlag) {
        this.leadingValue = f1;
        this.middleValue = f2;
        this.trailingValue = f3;
        this.optionalValue = optional;
        this.extraValue = f5;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changedFlags = W.c_2.u(1);
        Float t4 = this.optionalValue;
        float t5 = this.extraValue;
        InvestUiUtils.InvestmentProgressBar(
                leadingValue, middleValue, trailingValue, t4, t5, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
