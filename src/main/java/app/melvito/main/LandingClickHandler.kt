/*
 * Mode 0 builds the landing view model from the factory's five providers, the landing arguments
 * and a new RetryDelay, and returns it. Mode 1 logs a get-started analytics event and then
 * navigates to the dashboard. Any other mode shows the not-enough-funds dialog. Each mode casts
 * its argument to the type it needs, so a wrong argument throws ClassCastException. Every mode
 * except 0 returns Unit.
 */
package app.melvito.main

import app.account.api.AccountDataSource
import app.config.ProductConfigRepository
import androidx.core.os.bundleOf
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.cash.ui.landing.MelviToLandingFragment
import com.pritatec.cash.ui.landing.MelviToLandingFragmentArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs
import androidx.navigation.fragment.findNavController
import common.navigate
import app.tabs.UiHelpers
import javax.inject.Provider
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.account.UserRepository

class LandingClickHandler(val fragment: MelviToLandingFragment, val mode: Int) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        when(mode) {
            0 -> {
                val args = any as MelviToLandingFragmentArgs
                val factory = fragment.vmFactory
                val melviToArgs = args.args
                val providers = factory.viewModelProvider
                // Provider order matters: first through fifth must yield the config repository,
                // the user repository, the account source, the currency holder and the scheduler,
                // or the cast fails.
                return MelviToMainViewModel(
                    providers.first.get() as ProductConfigRepository,
                    providers.second.get() as UserRepository,
                    providers.third.get() as AccountDataSource,
                    providers.fourth.get() as CurrencyHolder,
                    providers.fifth.get() as SchedulerProvider,
                    melviToArgs,
                    RetryDelay()
                )
            }
            1 -> {
                val args = any as MelviToArgs
                // The event carries product set to melviTo and is logged before navigating.
                fragment.factory.analyticsManager.logEvent(
                    bundleOf("product" to "melviTo"),
                    "landing_get_started"
                )
                navigate(findNavController(fragment), MelviToDashboardAction(args))
            }
            else -> {
                val args = any as NotEnoughFundsArgs
                // LandingClickAction in mode 1 is handed to the dialog as its callbacks.
                val notEnoughFundsCallbacks = LandingClickAction(fragment, 1)
                UiHelpers.showNotEnoughFundsDialog(fragment.requireContext(), args, notEnoughFundsCallbacks)
            }
        }
        return Unit
    }
}
