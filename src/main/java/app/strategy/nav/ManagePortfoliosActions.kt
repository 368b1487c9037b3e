/*
 * Routes the manage-portfolios screen's callbacks by a kind number: one Function1 class stands in
 * for several lambdas, and the kind given at construction picks the branch that each invoke runs.
 * Most kinds cast the untyped item to the args they expect and navigate with the fragment's nav
 * controller. Kind 1 instead builds the screen's view model from the fragment's provider holder.
 * Kind 3 dispatches a menu choice and runs stop and resume through the view model's repository.
 * Every kind returns Unit except kind 1, which returns the view model.
 */
package app.strategy.nav

import android.os.Bundle
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.dispatch4.showCustomTab
import app.provider.StrategyLazyHolder as StrategyDataChanges
import app.strategy.data.StrategyRepository as LoansRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.webview.SuitabilityWebComposeFragment
import app.ui.common.showDialog
import androidx.navigation.fragment.findNavController
import app.ui.common.NavigationActions as NavControllerExt
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragmentArgs
import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import data.portfolio.PortfolioRepository
import kotlin.NoWhenBranchMatchedException

/**
 * Kinds 0 to 6 have their own branches; any other value, negative ones included, falls through to
 * the suitability dialog.
 */
class ManagePortfoliosActions(
    private val fragment: LoansManagePortfoliosFragment,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Each branch casts item to one exact type, so passing an item meant for another kind throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> {
                // The item must be a Pair whose first value is the text and whose second is the
                // creation args; both go into ActionToStrategyCreation.
                val pair = item as Pair<*, *>
                val text = pair.first as String
                val args = pair.second as StrategyCreationArgs
                // The navigation is posted to run 200 ms later through postDelayedSafely rather
                // than at once, and it uses navigate instead of navigateSafely.
                fragment.postDelayedSafely(200L) { NavControllerExt.navigate(findNavController(fragment), ActionToStrategyCreation(args, text)) }
                Unit
            }
            1 -> {
                // Builds the view model from the injected providers
                val args = item as LoansManagePortfoliosFragmentArgs
                // The view model factory is expected to be a ProviderHolder. Each provider field
                // is read with get() and cast to the dependency for that constructor position, so
                // a provider of the wrong type fails here with ClassCastException.
                val holder = fragment.getVmFactory2() as ProviderHolder
                val managePortfoliosArgs = args.args
                val factory = holder.provider
                val schedulers = (factory.listener as javax.inject.Provider<*>).get() as SchedulerProvider
                val accountRepository = (factory.stateManager as javax.inject.Provider<*>).get() as AccountDataSource
                val strategyRepository = (factory.owner as javax.inject.Provider<*>).get() as PortfolioRepository
                val userRepository = (factory.cachedObserver as javax.inject.Provider<*>).get() as UserRepository
                val loansRepository = (factory.fifthProvider as javax.inject.Provider<*>).get() as LoansRepository
                val mapper = (factory.sixthProvider as javax.inject.Provider<*>).get() as ManagePortfoliosMapper
                val dataChanges = (factory.seventhProvider as javax.inject.Provider<*>).get() as StrategyDataChanges
                // A new RetryDelay is made for each view model rather than taken from a provider.
                val retryDelay = RetryDelay()
                ManagePortfoliosViewModel(
                    schedulers,
                    accountRepository,
                    strategyRepository,
                    userRepository,
                    loansRepository,
                    mapper,
                    dataChanges,
                    retryDelay,
                    managePortfoliosArgs
                )
            }
            2 -> {
                val args = item as StrategyOverviewArgs
                val navController = findNavController(fragment)
                val action = StrategyOverviewAction(args)
                NavControllerExt.navigateSafely(navController, action)
                Unit
            }
            3 -> {
                // The menu choice is matched on its concrete type; a DestinationItem subtype not
                // listed below throws NoWhenBranchMatchedException.
                val menuItem = item as DestinationItem
                when (menuItem) {
                    is StopDestination -> {
                        val viewModel = fragment.viewModel
                        val portfolioId = menuItem.portfolioId
                        // The disable request runs on the io scheduler; when it completes,
                        // EmitUnitRunnable with kind 2 runs against the view model.
                        val stop = viewModel.strategyRepository.disablePortfolio(portfolioId)
                            .subscribeOn(viewModel.schedulers.ioScheduler())
                        // A failure (already shown by the repository's error handler) completes too.
                        val disposable = stop.onErrorComplete().doOnComplete(EmitUnitRunnable(viewModel, 2)).subscribe()
                        // The subscription is kept by the view model through addDisposable, not by
                        // the fragment.
                        viewModel.addDisposable(disposable)
                    }
                    is ResumeDestination -> {
                        val viewModel = fragment.viewModel
                        val portfolioId = menuItem.portfolioId
                        val resume = viewModel.strategyRepository.enablePortfolio(portfolioId)
                            .subscribeOn(viewModel.schedulers.ioScheduler())
                        // This mirrors the stop branch with enablePortfolio and EmitUnitRunnable
                        // kind 1, so a failed resume also reaches doOnComplete.
                        val disposable = resume.onErrorComplete().doOnComplete(EmitUnitRunnable(viewModel, 1)).subscribe()
                        viewModel.addDisposable(disposable)
                    }
                    is ChangePriorityDestination -> {
                        // The priority, target and cash-out branches only navigate, each wrapping
                        // the menu item's own args in its action.
                        val navController = findNavController(fragment)
                        NavControllerExt.navigateSafely(navController, ActionToChangeLoansPriority(menuItem.args))
                    }
                    is ChangeTargetDestination -> {
                        val navController = findNavController(fragment)
                        NavControllerExt.navigateSafely(navController, ActionToChangeTarget(menuItem.args))
                    }
                    is CashOut -> {
                        val navController = findNavController(fragment)
                        NavControllerExt.navigateSafely(navController, ActionToStrategyCashOut(menuItem.args))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            4 -> {
                // This is the same priority navigation as in the menu branch, but here the item is
                // the ChangeLoansPriorityArgs itself rather than a menu item.
                val args = item as ChangeLoansPriorityArgs
                val navController = findNavController(fragment)
                NavControllerExt.navigateSafely(navController, ActionToChangeLoansPriority(args))
                Unit
            }
            5 -> {
                val args = item as CustomTabArgs
                // Kinds 5 and 6 differ only in the logged event name, and the event is logged
                // before the custom tab opens.
                fragment.analytics.tracker.logEvent(null, "loans_invest_automated_tapped")
                fragment.showCustomTab(args)
                Unit
            }
            6 -> {
                val args = item as CustomTabArgs
                fragment.analytics.tracker.logEvent(null, "loans_invest_manual_tapped")
                fragment.showCustomTab(args)
                Unit
            }
            else -> {
                // Because every unknown kind lands here, a wrong kind shows up as a
                // ClassCastException on this cast.
                val args = item as SuitabilityWebArgs
                val dialog = SuitabilityWebComposeFragment()
                val bundle = Bundle()
                // The args are stored under KEY_ARGS in a fresh Bundle, which is attached before
                // the dialog is shown in the fragment's child fragment manager.
                bundle.putParcelable("KEY_ARGS", args)
                dialog.arguments = bundle
                val childFragmentManager = fragment.childFragmentManager
                dialog.showDialog(childFragmentManager)
                Unit
            }
        }
    }
}
