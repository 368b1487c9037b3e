package taxnumber;

import app.checkout.ViewModelFactory;
import app.holder.Holder;

/**
 * The tax-number screen's view-model factory: keeps the one provider the injector
 * (FragmentMembersInjector4 kind 17) hands it.
 */
public final class TaxNumberProvider implements ViewModelFactory {
    public final Holder holder;

    public TaxNumberProvider(Holder holder) {
        this.holder = holder;
    }
}
