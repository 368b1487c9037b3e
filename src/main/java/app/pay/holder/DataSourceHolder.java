package app.pay.holder;

import app.checkout.ViewModelFactory;
import javax.inject.Provider;

/**
 * Holds the data source it was given, with no null check: the provider of the automated strategy's
 * interactor (DradaNorInteractor) for the edit step's view model.
 */
public final class DataSourceHolder implements ViewModelFactory {
    public final Provider dataSource;

    public DataSourceHolder(Provider dataSource) {
        this.dataSource = dataSource;
    }
}
