/*
 * Runs one of many small producers chosen by the kind fixed at construction, casting target to the
 * type that case needs. Several kinds return target as a particular fragment, and the kind right
 * after each of them invokes another MultiCaseLambda and casts its result to ViewModelStoreOwner,
 * so instances can be chained to yield a view-model owner. Other kinds dispatch pending input or
 * layout work, build parser error messages, rebuild an amount, check a preferences file name or
 * flip an expandable flag. A target of the wrong type throws ClassCastException.
 */
package app.dashboard.mapping

import android.os.Trace
import androidx.lifecycle.ViewModelStoreOwner
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment
import app.bonds.history.BondsHistoricalFragment
import app.bonds.sell.BondsDashboardSellFragment
import app.parsing.StreamParser
import app.parsing.StringParser
import app.storage.ActionCardActionsContainer
import app.ui.animation.AnimationDefaults
import app.ui.input.PendingActionNode
import app.ui.input.PendingGestureNode
import app.ui.layout.PositionedDispatcher
import app.ui.state.DecodedValue
import app.ui.toggle.ExpandableState
import app.values.AmountValue
import com.pritatec.cash.ui.deposit.MelviToDepositFragment
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment
import com.pritatec.cash.ui.landing.MelviToLandingFragment
import com.pritatec.estate.ui.landing.RealEstateLandingFragment
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment
import java.io.File

// Shared body of several small producer lambdas, selected by [kind].
class MultiCaseLambda(
    val target: Any,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Kinds 0 and 1 behave identically; both need the provided fragment to implement
        // ViewModelStoreOwner.
        0 -> (target as MelviToDashboardFragmentProvider).invoke() as ViewModelStoreOwner
        1 -> (target as MelviToDashboardFragmentProvider).invoke() as ViewModelStoreOwner
        2 -> target as DradaNorEditStepFragment
        // Chained case: e.g. a kind-3 instance wrapping a kind-2 instance returns the
        // DradaNorEditStepFragment as a ViewModelStoreOwner; a nested result that is not one
        // throws.
        3 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        4 -> {
            val node = target as PendingActionNode
            // Clearing before dispatch means an action set again during dispatchPending is kept
            // rather than erased afterwards; the branch then returns true.
            node.pendingAction = null
            PendingActionNode.dispatchPending(node)
            true
        }
        5 -> {
            val node = target as PendingGestureNode
            // Same clear-then-dispatch order as kind 4, applied to the pending gesture.
            node.pendingGesture = null
            PendingGestureNode.dispatchPending(node)
            true
        }
        6 -> target as MelviToDepositFragment
        7 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        8 -> target as RealEstateLandingFragment
        9 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        10 -> target as BondsDashboardSellFragment
        11 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        // Kinds 12 and 13 only build the message text; the caller decides whether to throw it.
        // This one appends the stream parser's remaining input, while kind 13 quotes the string
        // parser's input in single quotes.
        12 -> "Unexpected end of input: yet to parse ${(target as StreamParser).remainingInput()}"
        13 -> "Unexpected end of input: yet to parse '${(target as StringParser).input}'"
        14 -> {
            AnimationDefaults.spec
            // The decoded value must wrap an AmountValue; a new AmountValue is built from its
            // inner value.
            AmountValue(((target as DecodedValue).value as AmountValue).value)
        }
        15 -> {
            val dispatcher = target as PositionedDispatcher
            // Cleared first, as in kinds 4 and 5; the try/finally keeps beginSection and
            // endSection paired even when dispatch throws, since an unmatched section would leave
            // the thread's trace unbalanced.
            dispatcher.pendingDispatch = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        16 -> target as MelviToDepositConfirmationFragment
        17 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        18 -> target as RealEstatePaymentScheduleFragment
        19 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        20 -> target as BondsDashboardFragment
        21 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        22 -> {
            val value = (target as ActionCardActionsContainer).invoke() as File
            // check throws IllegalStateException with this message on a mismatch, e.g.
            // settings.preferences_pb passes while settings.pb, whose extension is pb, fails.
            check(value.extension == "preferences_pb") {
                "File extension for file: $value does not match required extension for Preferences file: preferences_pb"
            }
            value
        }
        23 -> target as MelviToLandingFragment
        24 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        25 -> target as BondsHistoricalFragment
        26 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        27 -> target as NotificationsSettingsFragment
        28 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
        else -> {
            // Default for kind 29 and any unlisted value, including negatives: inverts the
            // expanded flag, so false becomes true and true becomes false.
            val state = target as ExpandableState
            state.expanded.value = !state.expanded.value
            Unit
        }
    }
}
