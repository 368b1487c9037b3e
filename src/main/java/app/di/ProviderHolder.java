package app.di;

import app.checkout.ViewModelFactory;
import app.wiring.ProviderPair;

/**
 * Only stores the given ProviderPair and declares no methods of its own.
 */
public final class ProviderHolder implements ViewModelFactory {
    public final ProviderPair provider;

    public ProviderHolder(ProviderPair provider) {
        this.provider = provider;
    }
}
