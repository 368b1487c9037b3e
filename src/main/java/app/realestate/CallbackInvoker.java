/*
 * No-argument function that forwards one click, with the captured RealEstateContent, to one
 * handler in InvestClicks and returns Unit. The case index fixed at construction picks the
 * handler: 0 suitability, 1 add funds, 2 invest, and any other value, negative ones included, the
 * payments schedule.
 */
package app.realestate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {

    public final int caseIndex;
    public final InvestClicks callbacks;
    public final RealEstateContent state;

    public CallbackInvoker(InvestClicks investClicks, RealEstateContent content, int i) {
        this.caseIndex = i;
        this.callbacks = investClicks;
        this.state = content;
    }

    @Override
    public final Object invoke() {
        // Each click gets the whole content, as the invest screen's buttons pass it.
        switch (caseIndex) {
            case 0:
                // The getter is read at invoke time, not at construction, so the call goes to
                // whatever handler InvestClicks returns when the click happens.
                callbacks.getOnSuitabilityClick().invoke(state);
                return Unit.INSTANCE;
            case 1:
                callbacks.getOnAddFundsClick().invoke(state);
                return Unit.INSTANCE;
            case 2:
                callbacks.getOnInvestClick().invoke(state);
                return Unit.INSTANCE;
            default:
                callbacks.getOnPaymentsScheduleClick().invoke(state);
                return Unit.INSTANCE;
        }
    }
}
