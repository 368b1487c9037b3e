package app.estate.navigation;

import app.checkout.ViewModelFactory;

import javax.inject.Provider;

/**
 * Only keeps the landing mapper's provider passed in and adds no behaviour of its own.
 */
public final class ViewModelFactoryHolder implements ViewModelFactory {
    public final Provider<?> mapperProvider;

    public ViewModelFactoryHolder(Provider<?> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }
}
