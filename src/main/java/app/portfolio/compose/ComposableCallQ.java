/*
 * Replays one FormTextFieldKt.FormTextField call as a Function2 over composer and changed value,
 * using the text, inner content, three flags, placeholder text, click action and interaction
 * source captured at construction. The mask passed last is derived from the stored changedFlags,
 * not from the incoming changed value.
 */
package app.portfolio.compose;

import app.ui.common.FormTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableCallQ implements Function2 {
    public final String primaryText;
    public final Function2 content;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final androidx.compose.foundation.interaction.MutableInteractionSource options;
    public final Function0 onAction;
    public final String secondaryText;
    public final int changedFlags;
    public final boolean tertiaryFlag;

    /**
     * Parameters arrive in the same order in which invoke passes them on, with changedFlags last.
     */
    public ComposableCallQ(String text, Function2 function2, boolean flag, boolean flag2, String text2, Function0 function0, androidx.compose.foundation.interaction.MutableInteractionSource options, boolean flag3, int changedFlags) {
        this.primaryText = text;
        this.content = function2;
        this.primaryFlag = flag;
        this.secondaryFlag = flag2;
        this.secondaryText = text2;
        this.onAction = function0;
        this.options = options;
        this.tertiaryFlag = flag3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument or a non-Integer second argument throws
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before W.c_2.u; a stored 0 becomes 1 and a stored 8 becomes 9.
        int updatedFlags = W.c_2.u(this.changedFlags | 1);
        String text = this.primaryText;
        Function2 innerTextField = this.content;
        boolean hasError = this.primaryFlag;
        String placeholder = this.secondaryText;
        Function0 onClick = this.onAction;
        androidx.compose.foundation.interaction.MutableInteractionSource fieldOptions = this.options;
        // Unlike AmountTextField in ComposableCallP, no extra trailing argument follows the mask.
        FormTextFieldKt.FormTextField(text, innerTextField, hasError, this.secondaryFlag, placeholder, onClick, fieldOptions, this.tertiaryFlag, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
