package app.portfolio.compose;

import app.ui.common.WalletComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless, so the one shared INSTANCE serves every call.
 */
public final class ComposeContentLambda implements Function2 {
    public static final ComposeContentLambda INSTANCE = new ComposeContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.m_2 composer = (W.m_2) composerArg;
        W.q_2 composerImpl;
        // When the changed mask's low two bits are 2 and C() is true, S() runs and the section is
        // not drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (W.q_2) composer).C()) {
            composerImpl.S();
        }
        else {
            WalletComposables.ResidenceTaxSection(0, composer);
        }
        return Unit.INSTANCE;
    }
}
