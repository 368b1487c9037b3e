package app.loans

import app.checkout.ViewModelFactory
import javax.inject.Provider

/**
 * The priority sheet's injected holder (its vmFactory): the providers of the data-changes publisher and of
 * the strings, from which PriorityFragmentHandler kind 0 builds the view model.
 */
class ChangeLoansPriorityComponent(val dependencies: Dependencies) : ViewModelFactory {

    class Dependencies(val dataChangesProvider: Provider<*>, val stringsProvider: Provider<*>)
}
