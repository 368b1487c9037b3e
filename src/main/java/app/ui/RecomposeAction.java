/*
 * Replays one of three composables that take only a Modifier. Variant 0 renders Placeholder, 1
 * renders RiskLevelLegend and any other value renders WalletHeaderSection. The constructor's flags
 * argument is not stored, so each branch supplies its own constant mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.ui.common.WalletComposables;
import app.ui2.InvestmentScreenContent;
import app.keyevent.InvestComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction
implements Function2 {
    // Selects which composable invoke() runs.
    public final int variant;
    public final Modifier modifier;

    public RecomposeAction(Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        switch (this.variant) {
            default: {
                int flags = ComposerUtils.updateChangedFlags(1);
                WalletComposables.WalletHeaderSection(this.modifier, composer, flags);
                break;
            }
            case 1: {
                // RiskLevelLegend receives 7, setting the three lowest bits, while the other two
                // branches pass 1.
                int flags = ComposerUtils.updateChangedFlags(7);
                InvestmentScreenContent.RiskLevelLegend(this.modifier, composer, flags);
                break;
            }
            case 0: {
                int flags = ComposerUtils.updateChangedFlags(1);
                InvestComposablesKt.Placeholder(this.modifier, composer, flags);
            }
        }
        return Unit.INSTANCE;
    }
}
