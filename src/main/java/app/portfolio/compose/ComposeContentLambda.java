/*
 * A stateless Function2 that composes WalletComposables.ResidenceTaxSection, or skips it when the
 * composer allows.
 */
package app.portfolio.compose;

import app.ui.common.WalletComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeContentLambda implements Function2 {
    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final ComposeContentLambda INSTANCE = new ComposeContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // Skips when changed & 3 is 2 and the composer is skipping; otherwise the section is
        // composed with a 0 first argument.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            WalletComposables.ResidenceTaxSection(0, composer);
        }
        return Unit.INSTANCE;
    }
}
