package app.injection2;

import app.checkout.ViewModelFactory;
import app.holder.Holder;

/**
 * Wraps a Holder so it can be passed wherever a ViewModelFactory is expected.
 */
public final class AppProviderHolder implements ViewModelFactory {

    public final Holder provider;

    public AppProviderHolder(Holder provider) {
        this.provider = provider;
    }
}
