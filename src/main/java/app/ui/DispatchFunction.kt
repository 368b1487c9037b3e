/*
 * Adapts one class to several two-argument callbacks. The kind number is fixed at construction and
 * picks, on every invoke, which branch casts the arguments and acts on the target. Because kind
 * and target never change, one instance always runs the same branch. Kinds 2 and 20 log the same
 * analytics event on a loans fragment and then navigate to strategy creation. Kind 6 forwards a
 * notification item, kind 8 updates a range filter's inverted flag, and kind 17 builds
 * confirmation arguments and hands them on. Any other kind throws IllegalArgumentException.
 */
package app.ui

import app.amount.CurrencyModel
import app.dashboard.mapping.MelviToDashboardClicks
import notification.ParcelableItem
import app.overview.ActionToStrategyCreation
import app.strategy.nav.ActionToStrategyCreation as StrategyNavAction
import app.ui.common.NavigationActions
import androidx.navigation.fragment.findNavController
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationArgs
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import jalnevo.JalneVoLambda
import invest.strategy.rangefilter.RangeFilterViewModel

// Shared two-argument callback; [kind] selects which action runs against [target].
class DispatchFunction : Function2<Any?, Any?, Any?> {
    /**
     * Set once at construction; invoke handles only 2, 6, 8, 17 and 20.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver the chosen branch casts and acts on; the type it must have depends on kind.
     */
    @JvmField
    val target: Any?

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Gives the same result as the three-argument form, with target and kind in the opposite
     * order.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Each kind casts p1, p2 and target to fixed types, so a caller passing the wrong kind fails
     * with ClassCastException. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            2 -> {
                val strategyName = p1 as String
                val args = p2 as StrategyCreationArgs
                val fragment = target as LoansNeverInvestedFragment
                // The event is logged before navigating, so it is already recorded if navigation
                // throws.
                fragment.analytics.tracker.logEvent(
                    null,
                    "loans_invest_pritatec_tapped"
                )
                NavigationActions.navigate(
                    findNavController(fragment),
                    ActionToStrategyCreation(args, strategyName)
                )
                return Unit
            }
            6 -> {
                (target as MelviToDashboardClicks).onNotificationClicked(p1 as ParcelableItem)
                return Unit
            }
            8 -> {
                val from = p1 as CurrencyModel
                val to = p2 as CurrencyModel
                // Inverted when the second amount is below the first: from 500 and to 200 gives
                // true; equal amounts give false.
                val inverted = to.amount < from.amount
                val filter = target as RangeFilterViewModel
                // The binding field is set first, then the same value is pushed to the update
                // stream.
                filter.binding.content.rangeInverted.set(inverted)
                filter.rangeInvertedUpdates.onNext(inverted)
                return Unit
            }
            17 -> {
                val amount = p1 as Int
                val rebalancing = p2 as BuyActions
                val fragment = target as JalneVoFragment
                val viewModel = fragment.viewModel
                val onGoNext = JalneVoLambda(fragment, 2)
                val args = viewModel.args
                // portfolioId and currentValue come from the view model's args, while amount and
                // rebalancing come from the callback arguments.
                onGoNext.invoke(JalneVoConfirmationArgs(args.portfolioId, args.currentValue, amount, rebalancing))
                return Unit
            }
            20 -> {
                val strategyName = p1 as String
                val args = p2 as StrategyCreationArgs
                val fragment = target as LoansManagePortfoliosFragment
                fragment.analytics.tracker.logEvent(
                    null,
                    "loans_invest_pritatec_tapped"
                )
                // Same steps as kind 2, except the fragment is LoansManagePortfoliosFragment and
                // the action is StrategyNavAction.
                NavigationActions.navigate(
                    findNavController(fragment),
                    StrategyNavAction(args, strategyName)
                )
                return Unit
            }
            // The other kinds, which nothing in the tree builds, stand in DispatchFunctionOutlines.kt (not built).
            else -> throw IllegalArgumentException("DispatchFunction kind $kind")
        }
    }
}
