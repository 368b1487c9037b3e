package app.strategy.creation2

import app.account.api.AccountDataSource
import app.amount.AmountPresenter
import app.databinding.StrategyCreationBinding
import app.factory.CurrencyFormatProvider
import app.pritatec.support.CurrencyFormatter
import app.inject.CachedProvider
import delay.InputDelay
import app.scheduler.SchedulerProvider
import app.singletons.SingletonProvider
import com.pritatec.bonds.ui.dashboard.DashboardDeferredAction
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragmentArgs
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import data.portfolio.PortfolioRepository
import app.invest.strategy.StrategyRepository
import invest.analytics.StrategyAnalytics
import theme.StringResources

/**
 * kind selects the body. Kind 0 builds the view model, kind 1 schedules the move to the overview,
 * and any other kind focuses the amount input. p1 must match the cast in the chosen body.
 */
class StrategyCreationLambda(
    val fragment: StrategyCreationFragment,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val args = p1 as StrategyCreationFragmentArgs
                val factory = this.fragment.vmFactory
                val strategyCreation: StrategyCreationArgs = args.getStrategyCreation()
                val selectedStrategyName: String = args.getSelectedStrategyName()
                val dependencies = factory.dependencies
                val strategyRepository = (dependencies.strategyRepository as CachedProvider).get() as StrategyRepository
                val schedulerProvider = (dependencies.schedulerProvider as CachedProvider).get() as SchedulerProvider
                val accountDataSource = (dependencies.accountDataSource as CachedProvider).get() as AccountDataSource
                val portfolioRepository = (dependencies.portfolioRepository as CachedProvider).get() as PortfolioRepository
                // InputDelay is created fresh for each view model. Every other dependency comes
                // from a cached or singleton provider.
                val inputDelay = InputDelay()
                val amountPresenter = (dependencies.amountPresenter as SingletonProvider).get() as AmountPresenter
                val analytics = (dependencies.analytics as CachedProvider).get() as StrategyAnalytics
                val strings = (dependencies.strings as CachedProvider).get() as StringResources
                // The formatter is built from the provider's module rather than from a cached
                // instance.
                val currencyFormatter: CurrencyFormatter =
                    CurrencyFormatProvider.provide((dependencies.currencyFormatProvider as CurrencyFormatProvider).module)
                // The arguments are positional and must follow the constructor's order. Two of
                // them come straight from the fragment args.
                return StrategyCreationViewModel(
                    strategyRepository,
                    schedulerProvider,
                    accountDataSource,
                    portfolioRepository,
                    inputDelay,
                    amountPresenter,
                    analytics,
                    strings,
                    currencyFormatter,
                    strategyCreation,
                    selectedStrategyName
                )
            }
            // Navigation is posted to run 200 ms later instead of at once. p1 must be
            // StrategyOverviewArgs.
            1 -> postDelayedSafely(
                this.fragment,
                200L,
                DashboardDeferredAction(
                    6,
                    this.fragment,
                    p1 as StrategyOverviewArgs
                )
            )

            else -> {
                (this.fragment.getBinding() as StrategyCreationBinding).amountInput.focusInput()
            }
        }
        // Kinds 1 and above always return Unit.
        return Unit
    }
}
