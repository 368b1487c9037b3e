/*
 * One Function2 class serves two composables, chosen by kind: each constructor fixes kind and
 * fills the shared fields, and invoke switches on it. Kind 0 replays ComposeUiKt.AmountInput with
 * a Function1 in extra; kind 1 replays WorkUtils.DepositMethodCard with a Painter in extra. Both
 * paths ignore the changed value apart from its cast and use a fixed mask.
 */
package app.portfolio.compose;

import app.ui.common.ComposeUiKt;
import app.work.WorkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SwitchableComposable implements Function2 {
    // 0 renders the amount input field, 1 the deposit method card
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final Function0 action;
    public final boolean primaryFlag;
    public final Object extra;
    public final boolean secondaryFlag;

    public SwitchableComposable(androidx.compose.ui.Modifier composeModifiers, String str, String str2, boolean enabled, Function1 function1, Function0 function0, boolean enabled2, int changedFlags) {
        this.kind = 0;
        this.modifier = composeModifiers;
        this.primaryText = str;
        this.secondaryText = str2;
        this.primaryFlag = enabled;
        // For kind 0, extra holds the Function1 handed to AmountInput.
        this.extra = function1;
        this.action = function0;
        this.secondaryFlag = enabled2;
    }

    /**
     * Sets kind 1: number and code fill primaryText and secondaryText, and the Painter fills
     * extra.
     */
    public SwitchableComposable(androidx.compose.ui.Modifier modifiers, boolean enabled, boolean enabled2, String number, String code, androidx.compose.ui.graphics.painter.Painter country, Function0 constraints, int changedFlags) {
        this.kind = 1;
        this.modifier = modifiers;
        this.primaryFlag = enabled;
        this.secondaryFlag = enabled2;
        this.primaryText = number;
        this.secondaryText = code;
        this.extra = country;
        this.action = constraints;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the constructors set kind, to 0 or 1, so default here means kind 1.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Uses the fixed 196609 instead of any stored value, so the mask is the same on
                // every call.
                int updatedFlags = W.c_2.u(196609);
                Function0 onAction = this.action;
                boolean secondary = this.secondaryFlag;
                // The Function1 cast cannot fail for kind 0, since that constructor is the only
                // one to put a Function1 in extra.
                ComposeUiKt.AmountInput(modifier, primaryText, secondaryText, primaryFlag, (Function1) extra, onAction, secondary, composer, updatedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags2 = W.c_2.u(1);
                // Kind 1 was built with a Painter, so this cast matches what the constructor
                // stored.
                androidx.compose.ui.graphics.painter.Painter country = (androidx.compose.ui.graphics.painter.Painter) this.extra;
                Function0 onAction = this.action;
                // The argument order differs from AmountInput: here both flags come before
                // the two strings.
                WorkUtils.DepositMethodCard(modifier, primaryFlag, this.secondaryFlag, primaryText, secondaryText, country, onAction, composer2, updatedFlags2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
