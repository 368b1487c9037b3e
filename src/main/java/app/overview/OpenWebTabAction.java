/*
 * Callback that reads a suitability state from a Content event and forwards arguments either to a
 * custom-tab handler or to a suitability handler. Kind 0 reads getDradaNor; any other kind reads
 * getManual. Every case returns Unit.
 */
package app.overview;

import app.keyevent.InvestComposablesKt;


import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenWebTabAction implements Function0 {
    public final int kind;
    public final Content event;
    public final Function1 onCustomTab;
    public final Function1 onSuitability;

    public OpenWebTabAction(Content event, Function1 onCustomTab, Function1 onSuitability, int kind) {
        this.kind = kind;
        this.event = event;
        this.onCustomTab = onCustomTab;
        this.onSuitability = onSuitability;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InvestComposablesKt basedOnDradaNor = this.event.getDradaNor();
                // Suitable forwards its args to onCustomTab, and SuitabilityRequired forwards its
                // web args to onSuitability. NoneState does nothing. Any other subtype throws
                // NoWhenBranchMatchedException, so a new subtype needs its own branch here.
                if (basedOnDradaNor instanceof Suitable) {
                    this.onCustomTab.invoke(((Suitable) basedOnDradaNor).getArgs());
                } else if (basedOnDradaNor instanceof SuitabilityRequired) {
                    this.onSuitability.invoke(((SuitabilityRequired) basedOnDradaNor).getSuitabilityWebArgs());
                } else if (!(basedOnDradaNor instanceof NoneState)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // The manual state has no do-nothing case. Anything that is neither ManualSuitable
                // nor ManualSuitabilityRequired throws.
                ManualSuitabilityState basedOnManualStrategy = this.event.getManual();
                if (basedOnManualStrategy instanceof ManualSuitable) {
                    this.onCustomTab.invoke(((ManualSuitable) basedOnManualStrategy).getArgs());
                } else {
                    if (!(basedOnManualStrategy instanceof ManualSuitabilityRequired)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.onSuitability.invoke(((ManualSuitabilityRequired) basedOnManualStrategy).getSuitabilityWebArgs());
                }
                return Unit.INSTANCE;
        }
    }
}
