package dradanor.creation

import app.amount.AmountPresenter
import app.checkout.ViewModelFactory
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import auth.AuthRepository
import data.portfolio.PortfolioRepository
import di.providers.SupplierProvider
import javax.inject.Provider
import theme.StringResources

/**
 * The view-model factory of the interest and term step ([DradaNorFragment]): the eight providers
 * its injector (FragmentInjectorFactory2 case 1) hands it, read when the view model is first created.
 */
class DradaNorAction(providers: AuthRepository) : ViewModelFactory {

    @JvmField
    val viewModelProviders = Providers(providers)

    /**
     * The providers under the names of [StrategyCreationViewModel]'s arguments, in the injector's
     * order: schedulers, DradaNorRepository, PortfolioRepository, the four inputs' presenters (one
     * provider building a new AmountPresenter on each get), strings.
     */
    class Providers(providers: AuthRepository) {
        val schedulerProvider = typed<SchedulerProvider>(providers.first)
        val diversificationRepository = typed<DiversificationRepository>(providers.second)
        val portfolioRepository = typed<PortfolioRepository>(providers.third)
        val interestFrom = typed<AmountPresenter>(providers.fourth)
        val interestTo = typed<AmountPresenter>(providers.fifth)
        val termFrom = typed<AmountPresenter>(providers.sixth)
        val termTo = typed<AmountPresenter>(providers.seventh)
        val stringResources = typed<StringResources>(providers.eighth)

        @Suppress("UNCHECKED_CAST")
        private fun <T> typed(provider: SupplierProvider) = Provider { provider.get() as T }
    }
}
