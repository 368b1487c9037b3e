package app.estate.navigation;

import app.checkout.ViewModelFactory;

import dallerex.MultiTypeWrapper;

/**
 * Only keeps the wrapper passed in and adds no behaviour of its own.
 */
public final class ViewModelFactoryHolder implements ViewModelFactory {
    public final MultiTypeWrapper provider;

    public ViewModelFactoryHolder(MultiTypeWrapper multiTypeWrapper) {
        this.provider = multiTypeWrapper;
    }
}
