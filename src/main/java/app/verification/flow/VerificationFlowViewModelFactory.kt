package app.verification.flow

import app.account.UserRepository
import app.checkout.ViewModelFactory
import app.scheduler.SchedulerProvider
import countries.CountriesRepository
import javax.inject.Provider
import verification.flow.ProductConfigRepository

/**
 * What the verification flow screen's view model is built from (VerificationFlowFragmentHandler
 * kind 1): the providers of its schedulers and repositories, held in [component].
 */
class VerificationFlowViewModelFactory(val component: Component) : ViewModelFactory {

    class Component(
        val schedulersProvider: Provider<SchedulerProvider>,
        val repositoryProvider: Provider<ProductConfigRepository>,
        val userRepositoryProvider: Provider<UserRepository>,
        val countriesRepositoryProvider: Provider<CountriesRepository>,
    )
}
