/*
 * Replays one of two stored composable calls when invoked with a Composer. The constructor that
 * takes a BondDetailsMapper sets variant 0, which leads to DepositScreens.styledButton. The one
 * that takes a Function1 sets variant 1, which leads to UiHelpers.DepositDetailRow. Both paths OR
 * 1 into the stored changed mask, pass it through updateChangedFlags and forward the stored
 * defaults mask unchanged. The detail and handler fields are typed Object because their types
 * depend on the variant, and each branch casts them back.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.deposit.ui.DepositScreens;
import app.ui.common.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda
implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String label;
    public final String text;
    public final boolean enabled;
    /**
     * Holds a Function0 for variant 0 and a String for variant 1. The cast in invoke only succeeds
     * because the constructor that set the variant also set this type.
     */
    public final Object detail;
    public final Object handler;
    public final int changed;
    public final int defaults;

    public ComposableCallLambda(Modifier modifier, String label, Function0 detail, String text, boolean enabled, BondDetailsMapper handler, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.label = label;
        this.detail = detail;
        this.text = text;
        this.enabled = enabled;
        this.handler = handler;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposableCallLambda(Modifier modifier, String label, String text, boolean enabled, String detail, Function1 handler, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.label = label;
        this.text = text;
        this.enabled = enabled;
        this.detail = detail;
        this.handler = handler;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            // Only two constructors exist, setting 0 or 1, so this branch runs for variant 0.
            default: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                DepositScreens.styledButton(this.modifier, this.label, (Function0)this.detail, this.text, this.enabled, (BondDetailsMapper)this.handler, composer, flags, this.defaults);
                break;
            }
            case 1: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.DepositDetailRow((Modifier)this.modifier, this.label, this.text, this.enabled, (String)this.detail, (Function1)this.handler, composer, flags, this.defaults);
            }
        }
        return Unit.INSTANCE;
    }
}
