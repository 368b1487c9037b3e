package etfs

import app.checkout.ViewModelFactory
import javax.inject.Provider

/**
 * The ETF sell screen's view-model factory (its injector hands it to the fragment as vmFactory):
 * [mapperProvider] gives the sell screen's mapper (`jalnevo.JalneVoMapper`).
 */
class EtfSellProvider(@JvmField val mapperProvider: Provider<*>)
    : ViewModelFactory
