/*
 * Replays NavigationActions.renderNavigation with a stored modifier, text, int value and the
 * stored defaults mask. Both switch branches make the identical call, so variant does not change
 * the output.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.ui.common.NavigationActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda
implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String text;
    /**
     * Passed unchanged as renderNavigation's int argument.
     */
    public final int value;
    public final int changed;
    public final int defaults;

    public TextComposableLambda(Modifier modifier, String text, int value, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerValue;
                // ORs 1 into the stored changed mask, so a stored 6 becomes 7 before
                // updateChangedFlags.
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                NavigationActions.renderNavigation(this.modifier, this.text, this.value, composer, flags, this.defaults);
                break;
            }
            case 0: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                NavigationActions.renderNavigation(this.modifier, this.text, this.value, composer, flags, this.defaults);
            }
        }
        return Unit.INSTANCE;
    }
}
