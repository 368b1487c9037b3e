package evlarex;

import app.checkout.ViewModelFactory;
import app.holder.Holder;

/**
 * The lender-company filter screens' view-model factory: keeps the one provider (the schedulers)
 * the injectors hand it.
 */
public final class EvlaRexProvider implements ViewModelFactory {
    public final Holder holder;

    public EvlaRexProvider(Holder holder) {
        this.holder = holder;
    }
}
