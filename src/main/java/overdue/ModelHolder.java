package overdue;

import app.checkout.ViewModelFactory;

import tuples.ProviderTriple;

/**
 * ViewModel factory that only keeps the three providers it was given.
 */
public final class ModelHolder implements ViewModelFactory {
    public final ProviderTriple store;

    public ModelHolder(ProviderTriple appComponent) {
        super();
        this.store = appComponent;
        return;
    }
}
