package app.fendavo;

import app.checkout.ViewModelFactory;
import javax.inject.Provider;

/**
 * Holds a single provider, fixed at construction.
 */
public final class ProviderHolder implements ViewModelFactory {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
