/*
 * Routes user actions from the loans screen for users who have never invested to navigation,
 * analytics and dialogs, acting on the fragment it wraps. Strategy creation and the two custom-tab
 * actions are posted through postDelayedSafely after CLICK_DELAY. Invest taps log an analytics
 * event and open the tab at once. It also builds the screen's view model from the providers held
 * by the fragment's factory.
 */
package app.overview

import android.os.Bundle
import app.ui.common.showDialog
import app.webview.SuitabilityWebComposeFragment
import app.dispatch4.showCustomTab
import retry.RetryDelay
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import com.pritatec.loans.ui.never.LoansNeverInvestedFragmentArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

class LoansNeverInvestedHandler(
    private val fragment: LoansNeverInvestedFragment,
) {

    fun onWelcomeScreenBundle(args: LoansNeverInvestedFragmentArgs): LoansNeverInvestedViewModel {
        // The cast throws ClassCastException unless the fragment's viewModelFactory is a
        // LoansNeverInvestedViewModelFactory.
        val factory = (fragment.viewModelFactory as LoansNeverInvestedViewModelFactory).delegateFactory
        // Each call builds a separate view model with its own new RetryDelay, passing through the
        // fragment's args.
        return LoansNeverInvestedViewModel(
            factory.schedulersProvider.get(),
            factory.userRepositoryProvider.get(),
            factory.loansRepositoryProvider.get(),
            factory.mapperProvider.get(),
            RetryDelay(),
            args.args,
        )
    }

    fun onCreateStrategy(titleAndArgs: Pair<String, StrategyCreationArgs>) {
        // The pair holds the screen title first and the creation arguments second.
        val (title, args) = titleAndArgs
        fragment.postDelayedSafely(CLICK_DELAY) {
            fragment.openStrategyCreation(args, title)
        }
    }

    fun onOpenCustomTab(args: CustomTabArgs) {
        // A new tab action captures these args, so the delayed callback opens the tab passed in
        // with this tap.
        fragment.postDelayedSafely(CLICK_DELAY, LoansNeverInvestedTabAction(fragment, args)::onConfirmedTab)
    }

    fun onOpenSecondaryCustomTab(args: CustomTabArgs) {
        // Uses the same delayed path and action as onOpenCustomTab.
        fragment.postDelayedSafely(CLICK_DELAY, LoansNeverInvestedTabAction(fragment, args)::onConfirmedTab)
    }

    fun onInvestAutomatedTapped(args: CustomTabArgs) {
        // Logs the event before opening the tab, without the click delay.
        fragment.analytics.tracker.log(null, "loans_invest_automated_tapped")
        fragment.showCustomTab(args)
    }

    fun onInvestManualTapped(args: CustomTabArgs) {
        fragment.analytics.tracker.log(null, "loans_invest_manual_tapped")
        fragment.showCustomTab(args)
    }

    fun onOpenSuitabilityWeb(args: SuitabilityWebArgs) {
        val dialog = SuitabilityWebComposeFragment()
        val bundle = Bundle()
        // The dialog reads its arguments under "KEY_ARGS" and is shown through this fragment's
        // child fragment manager.
        bundle.putParcelable("KEY_ARGS", args)
        dialog.arguments = bundle
        dialog.showDialog(fragment.childFragmentManager)
    }

    companion object {

        /**
         * A 200 ms delay applies to every click that is posted through postDelayedSafely.
         */
        private const val CLICK_DELAY = 200L //ms
    }

}
