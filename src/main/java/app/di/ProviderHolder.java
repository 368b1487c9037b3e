package app.di;

import app.checkout.ViewModelFactory;
import app.dispatch4.ComponentFactory2;

/**
 * Only stores the given ComponentFactory2 and declares no methods of its own.
 */
public final class ProviderHolder implements ViewModelFactory {
    public final ComponentFactory2 provider;

    public ProviderHolder(ComponentFactory2 provider) {
        this.provider = provider;
    }
}
