/*
 * Defers one of three strategy click callbacks behind a no-argument Function0, with the int mode
 * fixed at construction choosing which callback runs and where its argument comes from. Modes 0
 * and 1 read the ContentState's createDradaNor value and cast it to a specific type; every other
 * mode passes the manual strategy arguments instead.
 */
package app.strategy.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCallback implements Function0 {
    public final int declaringClass;
    public final StrategyClicks getOnSuitabilityClick;
    public final ContentState getOnCreateAutomatedClick;

    public DeferredCallback(StrategyClicks strategyClicks, ContentState contentState, int mode) {
        this.declaringClass = mode;
        this.getOnSuitabilityClick = strategyClicks;
        this.getOnCreateAutomatedClick = contentState;
    }

    // The mode picks which click callback receives which arguments.
    @Override
    public final Object invoke() {
        switch (this.declaringClass) {
            case 0:
                // Mode 0 requires createDradaNor to be Suitable; any other type throws
                // ClassCastException.
                this.getOnSuitabilityClick.getOnCreateAutomatedClick().invoke(((Suitable) this.getOnCreateAutomatedClick.getCreateDradaNor()).getArgs());
                return Unit.INSTANCE;
            case 1:
                // Mode 1 needs createDradaNor to be SuitabilityRequired, or the cast throws
                // ClassCastException.
                this.getOnSuitabilityClick.getOnSuitabilityClick().invoke(((SuitabilityRequired) this.getOnCreateAutomatedClick.getCreateDradaNor()).getArgs());
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 or 1, negatives included, lands here.
                this.getOnSuitabilityClick.getOnCreateManualClick().invoke(this.getOnCreateAutomatedClick.getCreateManualStrategyArgs());
                return Unit.INSTANCE;
        }
    }
}
