package overdue;

import app.checkout.ViewModelFactory;

import app.injection.AppComponent;

/**
 * ViewModel factory that only keeps the AppComponent it was given.
 */
public final class ModelHolder implements ViewModelFactory {
    public final AppComponent store;

    public ModelHolder(AppComponent appComponent) {
        super();
        this.store = appComponent;
        return;
    }
}
