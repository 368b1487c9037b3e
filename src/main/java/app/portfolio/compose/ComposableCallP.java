/*
 * Holds every argument of one ComposeUiKt.AmountTextField call and replays it as a Function2 of
 * composer and changed value. invoke reads all nine stored values and hands them over in
 * constructor order. It builds the mask from the stored changedFlags rather than from the changed
 * value it receives.
 */
package app.portfolio.compose;

import app.ui.common.ComposeUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableCallP implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String primaryText;
    public final androidx.compose.foundation.interaction.MutableInteractionSource options;
    public final String secondaryText;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final boolean tertiaryFlag;
    public final Function1 onValueChange;
    /**
     * Stored as the caller gave it; bit 0 is set only inside invoke.
     */
    public final int changedFlags;
    public final Function0 onAction;

    public ComposableCallP(androidx.compose.ui.Modifier composeModifiers, String text, androidx.compose.foundation.interaction.MutableInteractionSource options, String text2, boolean flag, boolean flag2, boolean flag3, Function1 function1, Function0 function0, int changedFlags) {
        this.modifier = composeModifiers;
        this.primaryText = text;
        this.options = options;
        this.secondaryText = text2;
        this.primaryFlag = flag;
        this.secondaryFlag = flag2;
        this.tertiaryFlag = flag3;
        this.onValueChange = function1;
        this.onAction = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException for a non-Composer; the changed value must be an Integer,
        // since it is cast next, but is otherwise unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Forces bit 0 on before W.c_2.u, so a stored 4 becomes 5 and a stored 5 stays 5.
        int updatedFlags = W.c_2.u(this.changedFlags | 1);
        androidx.compose.ui.Modifier composeModifiers = this.modifier;
        String text = this.primaryText;
        androidx.compose.foundation.interaction.MutableInteractionSource fieldOptions = this.options;
        String currency = this.secondaryText;
        boolean isError = this.primaryFlag;
        boolean isFocused = this.secondaryFlag;
        boolean isLoading = this.tertiaryFlag;
        Function1 valueChangeCallback = this.onValueChange;
        Function0 onCurrencyClick = this.onAction;
        // The trailing 0 is a fixed last argument, independent of any field.
        ComposeUiKt.AmountTextField(composeModifiers, text, fieldOptions, currency, isError, isFocused, isLoading, valueChangeCallback, onCurrencyClick, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
