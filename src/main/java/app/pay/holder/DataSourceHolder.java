package app.pay.holder;

import app.checkout.ViewModelFactory;
import javax.inject.Provider;

/**
 * Holds the data source it was given, with no null check.
 */
public final class DataSourceHolder implements ViewModelFactory {
    public final Provider dataSource;

    public DataSourceHolder(Provider dataSource) {
        this.dataSource = dataSource;
    }
}
