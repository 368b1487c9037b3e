package app.estate.schedule;

import tuples.ProviderTriple;

import app.checkout.ViewModelFactory;

/**
 * Carries the three providers given to the view model factory.
 */
public final class ScreenArgs implements ViewModelFactory {

    public final ProviderTriple params;

    public ScreenArgs(ProviderTriple params) {
        this.params = params;
    }
}
