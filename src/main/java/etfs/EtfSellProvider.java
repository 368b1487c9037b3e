package etfs;

import app.checkout.ViewModelFactory;

import javax.inject.Provider;

/**
 * The ETF sell screen's view-model factory: the provider of the sell screen's mapper
 * (JalneVoMapper), from which its view model is built with the screen's arguments.
 */
public final class EtfSellProvider implements ViewModelFactory {
    public final Provider<?> mapperProvider;

    public EtfSellProvider(Provider<?> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }
}
