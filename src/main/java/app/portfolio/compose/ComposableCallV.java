/*
 * Composes ComposeUiKt.AmountPlaceholder with the two stored flags as the body of a Function2, and
 * can skip that work during recomposition.
 */
package app.portfolio.compose;

import app.ui.common.ComposeUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Draws AmountPlaceholder with a 0 mask unless the check below holds.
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
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping; a
        // changed of 6 gives 2 and may skip, while 3 or 0 always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            boolean flag2 = this.secondaryFlag;
            ComposeUiKt.AmountPlaceholder(this.primaryFlag, flag2, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
