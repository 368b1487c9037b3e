package app.checkout

/**
 * The view model factory that the injectors hand to activities and fragments (vmProviderFactory):
 * ViewModelProviderFactory under the name they build it by.
 */
typealias ViewModelFactory2 = ViewModelProviderFactory
