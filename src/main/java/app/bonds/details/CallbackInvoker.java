package app.bonds.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Passes the payload's action arguments to the click callback chosen by type.
public final class CallbackInvoker implements Function0 {
    /**
     * 0 selects the invest click, 1 the suitability click, and any other value the add-funds click.
     */
    public final int type;
    public final InvestClicks callbacks;
    public final BondContent payload;

    public CallbackInvoker(InvestClicks investClicks, BondContent bondContent, int i) {
        this.type = i;
        this.callbacks = investClicks;
        this.payload = bondContent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                {
                    // The payload action must be the Route class that matches the type, or the cast
                    // throws ClassCastException.
                    this.callbacks.getOnInvestClick().invoke(((InvestButton) this.payload.getAction()).getInvestArgs());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.callbacks.getOnSuitabilityClick().invoke(((Suitability) this.payload.getAction()).getArgs());
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callbacks.getOnAddFundsClick().invoke(((AddFunds) this.payload.getAction()).getArgs());
                    return Unit.INSTANCE;
                }
        }
    }
}
