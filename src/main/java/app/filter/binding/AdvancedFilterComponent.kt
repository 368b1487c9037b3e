package app.filter.binding

import app.checkout.ViewModelFactory
import app.scheduler.SchedulerProvider
import di.providers.SupplierProvider
import javax.inject.Provider

/**
 * The advanced filter sheet's view-model factory as the injector hands it over (FragmentInjector
 * case 11): the filter row mapper and the schedulers, each read from its provider when the view
 * model is built.
 */
class AdvancedFilterComponent(filterSource: SupplierProvider, schedulers: SupplierProvider) : ViewModelFactory {
    val dependencies = Dependencies(
        Provider { filterSource.get() as FilterSource },
        Provider { schedulers.get() as SchedulerProvider },
    )

    class Dependencies(
        val filterSourceProvider: Provider<FilterSource>,
        val schedulersProvider: Provider<SchedulerProvider>,
    )
}
