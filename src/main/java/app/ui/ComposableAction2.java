/*
 * Holds the arguments of one textButton call so that invoking it with a Composer repeats that call
 * with the same modifier, label, click action, text and enabled flag. invoke ignores its second
 * argument and always returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.deposit.ui.DepositScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableAction2
implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final String text;
    public final boolean enabled;
    public final int changed;

    public ComposableAction2(Modifier modifier, String label, Function0 onClick, String text, boolean enabled, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        // The stored changed mask gets its lowest bit ORed in before updateChangedFlags, so a
        // stored mask of 4 becomes 5.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        // textButton now has default arguments: mask 0 passes every captured value as given.
        DepositScreens.textButton(this.modifier, this.label, this.onClick, this.text, this.enabled, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
