/*
 * Replays a ComposeUiKt.AmountTextFieldContainer call as a Function2, passing the two stored flags
 * and the stored interaction source.
 */
package app.portfolio.compose;

import app.ui.common.ComposeUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Calls AmountTextFieldContainer again. The mask is always u(1) and does not depend on any field.
 */
public final class ComposableCallR implements Function2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    /**
     * Goes to AmountTextFieldContainer as its third argument, after the two flags.
     */
    public final androidx.compose.foundation.interaction.MutableInteractionSource options;

    public ComposableCallR(boolean flag, boolean flag2, androidx.compose.foundation.interaction.MutableInteractionSource options, int changedFlags) {
        this.primaryFlag = flag;
        this.secondaryFlag = flag2;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer must be a Composer and the changed value an Integer, or ClassCastException
        // is thrown; the changed value's number is never read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = W.c_2.u(1);
        boolean flag2 = this.secondaryFlag;
        androidx.compose.foundation.interaction.MutableInteractionSource buttonOptions = this.options;
        // Flags keep their constructor order: primaryFlag first, secondaryFlag second.
        ComposeUiKt.AmountTextFieldContainer(this.primaryFlag, flag2, buttonOptions, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
