/*
 * Binds one ProductPromo to a Clicks set so that a later no-argument call fires one product's
 * click handler with that product's args taken from the promo. kind is fixed at construction and
 * picks the product, and every branch returns Unit.
 */
package app.overview2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Forwards the item's args to the click callback chosen by kind.
public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Clicks callbacks;
    public final ProductPromo item;

    public ActionInvoker(Clicks callbacks, ProductPromo item, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The handler and its args are fetched from callbacks and item on each call, not captured
        // at construction.
        int field = this.kind;
        // 0 is loans, 1 bonds, 2 real estate and 3 ETFs; any other value, for example 4 or -1,
        // reaches the MelviTo handler.
        if (field == 0) {
            this.callbacks.getOnLoansNeverInvestedClick().invoke(this.item.getLoansArgs());
            return Unit.INSTANCE;
        } else if (field == 1) {
            this.callbacks.getOnBondsClick().invoke(this.item.getBondsArgs());
            return Unit.INSTANCE;
        } else if (field == 2) {
            this.callbacks.getOnRealEstateClick().invoke(this.item.getRealEstateArgs());
            return Unit.INSTANCE;
        } else if (field == 3) {
            this.callbacks.getOnEtfsClick().invoke(this.item.getEtfsArgs());
            return Unit.INSTANCE;
        } else {
            this.callbacks.getOnMelviToClick().invoke(this.item.getMelviToArgs());
            return Unit.INSTANCE;
        }
    }
}
