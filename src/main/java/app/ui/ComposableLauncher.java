/*
 * Replays a deposit button call with the stored modifier, label, click action, text and enabled
 * flag. It calls lightButton when variant is 0 and normalButton for any other value. Both paths
 * set the lowest bit of the stored changed mask, pass it through updateChangedFlags and forward
 * the stored defaults mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.deposit.ui.DepositScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLauncher
implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final String text;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ComposableLauncher(Modifier modifier, String label, Function0 onClick, String text, boolean enabled, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            // Every variant except 0 reaches normalButton, so a value of 1 and a value of 9 render
            // the same button.
            default: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                DepositScreens.normalButton(this.modifier, this.label, this.onClick, this.text, this.enabled, composer, flags, this.defaults);
                break;
            }
            case 0: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                DepositScreens.lightButton(this.modifier, this.label, this.onClick, this.text, this.enabled, composer, flags, this.defaults);
            }
        }
        return Unit.INSTANCE;
    }
}
