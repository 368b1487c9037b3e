/*
 * Replays a ComposeUiKt.AmountPlaceholder call as a Function2, passing the two stored flags in
 * constructor order.
 */
package app.portfolio.compose;

import app.ui.common.ComposeUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Calls AmountPlaceholder again with the two flags and the fixed mask u(1).
 */
public final class ComposableCallS implements Function2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    /**
     * Takes the int first, before the two flags, unlike ComposableCallV, whose constructor takes
     * only the flags.
     */
    public ComposableCallS(int changedFlags, boolean flag, boolean flag2) {
        this.primaryFlag = flag;
        this.secondaryFlag = flag2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Non-Composer or non-Integer arguments throw ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = W.c_2.u(1);
        boolean flag2 = this.secondaryFlag;
        ComposeUiKt.AmountPlaceholder(this.primaryFlag, flag2, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
