/*
 * Builds the strategy creation view model or drives its screen, with `kind` choosing the branch.
 * Kind 0 turns the fragment's navigation args and its factory's eight providers into a
 * StrategyCreationViewModel. Kind 1 navigates to the new strategy's overview inside a delayed
 * block posted on the fragment. Every other kind opens the keyboard on the amount input. Each
 * branch casts its argument to the one type it expects, so a mismatched argument throws
 * ClassCastException, and only kind 0 returns a value of its own.
 */
package app.strategy.creation2

import app.account.api.AccountDataSource
import app.amount.AmountPresenter
import app.databinding.StrategyCreationBinding
import app.pritatec.support.CurrencyFormatter
import delay.InputDelay
import app.scheduler.SchedulerProvider
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.R
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragmentArgs
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import data.portfolio.PortfolioRepository
import invest.analytics.StopCancelledTracker
import app.provider.StrategyLazyHolder
import theme.StringResources

/**
 * kind is fixed at construction, so each instance does one job for its fragment.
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
                // Both values come from the navigation args and go last in the view model's
                // constructor call.
                val strategyCreation: StrategyCreationArgs = args.getStrategyCreation()
                val selectedStrategyName: String = args.getSelectedStrategyName()
                // The injector hands the eight providers in the view model's order: analytics,
                // schedulers, accounts, portfolios, the amount input, the data-change publisher,
                // strings and the currency formatter's provider.
                val dependencies = factory.dependencies
                // Each provider result is cast to one type, so a provider that yields another type
                // fails here with ClassCastException.
                val analytics = dependencies.first.get() as StopCancelledTracker
                val schedulerProvider = dependencies.second.get() as SchedulerProvider
                val accountDataSource = dependencies.third.get() as AccountDataSource
                val portfolioRepository = dependencies.fourth.get() as PortfolioRepository
                // InputDelay is created fresh for each view model.
                val inputDelay = InputDelay()
                val amountPresenter = dependencies.fifth.get() as AmountPresenter
                val dataChangesPublisher = dependencies.sixth.get() as StrategyLazyHolder
                val strings = dependencies.seventh.get() as StringResources
                val currencyFormatter = dependencies.eighth.get() as CurrencyFormatter
                return StrategyCreationViewModel(
                    analytics,
                    schedulerProvider,
                    accountDataSource,
                    portfolioRepository,
                    inputDelay,
                    amountPresenter,
                    dataChangesPublisher,
                    strings,
                    currencyFormatter,
                    strategyCreation,
                    selectedStrategyName
                )
            }
            1 -> {
                val overviewArgs = p1 as StrategyOverviewArgs
                // The new strategy's overview replaces the whole creation graph (what the merged
                // DashboardDeferredAction kind 6 does; that holder is not in the build).
                this.fragment.postDelayedSafely(200L) {
                    // The controller is looked up when the posted block runs, not when kind 1 is
                    // invoked.
                    val navController = findNavController(this.fragment)
                    // The Bundle holds only the overview args, under the key "args".
                    navController.navigate(
                        R.id.action_strategy_creation_to_strategy_overview,
                        Bundle().apply { putParcelable("args", overviewArgs) },
                        navOptions { popUpTo(navController.graph.id) }
                    )
                }
            }

            else -> {
                (this.fragment.getBinding() as StrategyCreationBinding).amountInput.showKeyboard()
            }
        }
        return Unit
    }
}
