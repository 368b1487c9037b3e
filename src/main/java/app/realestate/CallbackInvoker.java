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
        // Cases 0 to 2 cast actionButton to the type they expect. The index must match that
        // button's actual class, or a ClassCastException follows.
        switch (caseIndex) {
            case 0:
                callbacks.onSuitabilityClick.invoke(((SuitabilityAction) state.actionButton).args);
                return Unit.INSTANCE;
            case 1:
                callbacks.onAddFundsClick.invoke(((AddFundsAction) state.actionButton).args);
                return Unit.INSTANCE;
            case 2:
                callbacks.onInvestClick.invoke(((InvestAction) state.actionButton).args);
                return Unit.INSTANCE;
            default:
                callbacks.onPaymentsScheduleClick.invoke(state.paymentsScheduleButton.args);
                return Unit.INSTANCE;
        }
    }
}
