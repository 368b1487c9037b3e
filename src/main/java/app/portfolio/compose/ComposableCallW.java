/*
 * A Function2 body that composes ComposeUiKt.AmountTextFieldContainer from two stored flags and an
 * interaction source, skipping when the composer allows it.
 */
package app.portfolio.compose;

import app.ui.common.ComposeUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Draws AmountTextFieldContainer with the captured flags and options and a 0 mask.
 */
public final class ComposableCallW implements Function2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final androidx.compose.foundation.interaction.MutableInteractionSource options;

    public ComposableCallW(boolean flag, boolean flag2, androidx.compose.foundation.interaction.MutableInteractionSource options) {
        this.primaryFlag = flag;
        this.secondaryFlag = flag2;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // changed & 3 must be exactly 2 and getSkipping must be true to skip; a changed of 1 gives
        // 1, so the container is composed in that case.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            androidx.compose.foundation.interaction.MutableInteractionSource buttonOptions = this.options;
            // The flags go in the same order as in ComposableCallR, but with a fixed 0 instead of
            // a computed mask.
            ComposeUiKt.AmountTextFieldContainer(this.primaryFlag, this.secondaryFlag, buttonOptions, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
