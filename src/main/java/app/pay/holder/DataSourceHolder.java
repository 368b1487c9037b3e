package app.pay.holder;

import app.checkout.ViewModelFactory;
import dallerex.MultiTypeWrapper;

/**
 * Holds the data source it was given, with no null check.
 */
public final class DataSourceHolder implements ViewModelFactory {
    public final MultiTypeWrapper dataSource;

    public DataSourceHolder(MultiTypeWrapper multiTypeWrapper) {
        this.dataSource = multiTypeWrapper;
    }
}
