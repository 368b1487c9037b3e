/*
 * Replays one of two composables with a stored modifier, label and click action. Variant 0 renders
 * AppUtilsKt.cancelButton and any other value renders UiHelpersKt.CurrencyMenu. The constructor's
 * flags argument is not stored, so invoke passes fixed masks.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.common.AppUtilsKt;
import app.ui.common.UiHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedComposableLambda
implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;

    public ScopedComposableLambda(Modifier modifier, String label, Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerValue;
                // 385 is 0x181, setting bits 0, 7 and 8, whereas cancelButton below receives 3073,
                // setting bits 0, 10 and 11.
                int flags = ComposerUtils.updateChangedFlags(385);
                UiHelpersKt.CurrencyMenu(this.modifier, this.label, this.onClick, composer, flags);
                break;
            }
            case 0: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(3073);
                AppUtilsKt.cancelButton(this.modifier, this.label, this.onClick, composer, flags);
            }
        }
        return Unit.INSTANCE;
    }
}
