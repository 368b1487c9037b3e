/*
 * A two-argument composable lambda that renders InvestComposables.StrategyProgressView with the
 * stored modifier, progress model and flags.
 */
package app.strategy.nav;

import app.invest.rebalance.InvestComposables;

import com.pritatec.core.ui.progress.StrategyProgressModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ProgressContentLambda implements Function2 {

    public final int flags;
    /**
     * Both switch branches run the same code, so kind does not change the output.
     */
    public final int kind;
    /**
     * Despite its name, this field holds the Modifier passed first to the constructor.
     */
    public final androidx.compose.ui.Modifier state;
    public final StrategyProgressModel model;

    public ProgressContentLambda(androidx.compose.ui.Modifier modifier, StrategyProgressModel strategyProgressModel, int flags, int kind) {
        this.kind = kind;
        state = modifier;
        model = strategyProgressModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The second argument is read and discarded. Instead the stored flags, with bit 0
                // set, go through W.c_2.u; for example, flags 4 becomes 5 before that call.
                int updatedFlags = W.c_2.u(this.flags | 1);
                InvestComposables.StrategyProgressView(state, model, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags2 = W.c_2.u(this.flags | 1);
                InvestComposables.StrategyProgressView(state, model, composer2, updatedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
