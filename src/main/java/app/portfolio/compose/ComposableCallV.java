package app.portfolio.compose;

import app.ui.common.ComposeUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws PlaceholderContent with a 0 mask unless the check below holds.
 */
public final class ComposableCallV implements Function2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ComposableCallV(boolean flag, boolean flag2) {
        this.primaryFlag = flag;
        this.secondaryFlag = flag2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.m_2 composer = (W.m_2) composerArg;
        W.q_2 composerImpl;
        // When the low bits are 2 and C() is true, S() runs and nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (W.q_2) composer).C()) {
            composerImpl.S();
        }
        else {
            boolean flag2 = this.secondaryFlag;
            ComposeUiKt.PlaceholderContent(this.primaryFlag, flag2, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
