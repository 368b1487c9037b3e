package app.injection2;

import app.checkout.ViewModelFactory;
import app.deps.Dependency;

/**
 * Wraps a Dependency so it can be passed wherever a ViewModelFactory is expected.
 */
public final class AppProviderHolder implements ViewModelFactory {

    public final Dependency provider;

    public AppProviderHolder(Dependency provider) {
        this.provider = provider;
    }
}
