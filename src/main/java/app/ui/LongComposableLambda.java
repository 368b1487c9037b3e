/*
 * Replays LoansUiHelpers.colorDot with the stored modifier and long color each time it is invoked
 * with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.common.LoansUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes colorDot. color stays a raw long and is passed unchanged.
 */
public final class LongComposableLambda
implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int changed;

    public LongComposableLambda(Modifier modifier, long color, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        // Sets bit 0 of the stored changed mask, so a changed value of 0 reaches
        // updateChangedFlags as 1.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        LoansUiHelpers.colorDot(this.modifier, this.color, composer, flags);
        return Unit.INSTANCE;
    }
}
