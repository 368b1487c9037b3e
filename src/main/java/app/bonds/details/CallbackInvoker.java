package app.bonds.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Passes the payload's item value to the click callback chosen by type.
public final class CallbackInvoker implements Function0 {
    /**
     * 0 selects the primary click, 1 the secondary, and any other value the tertiary.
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
                    // The payload item must be the item class that matches the type, or the cast
                    // throws ClassCastException.
                    this.callbacks.onPrimaryClick.invoke(((PrimaryItem) this.payload.item).value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.callbacks.onSecondaryClick.invoke(((SecondaryItem) this.payload.item).value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callbacks.onTertiaryClick.invoke(((TertiaryItem) this.payload.item).value);
                    return Unit.INSTANCE;
                }
        }
    }
}
