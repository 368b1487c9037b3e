package app.fendavo;

import app.holders.Holder;
import app.providers.Provider;

/**
 * Holds a single provider, fixed at construction.
 */
public final class ProviderHolder implements Holder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
