/*
 * Lets one class stand in for an RxJava 3 Consumer, Action, Function, BiFunction or Function5 by
 * casting the stored target to the type its kind selects and calling it. Each interface method
 * switches on kind by itself, so a kind has meaning only for the method the caller passes it to. A
 * target of the wrong type fails with ClassCastException when it is called, not when it is
 * constructed.
 */
package app.injection2

import app.dashboard.mapping.DashboardStateMapper
import app.etfs.dashboard.DashboardCallback
import app.etfs.dashboard.DashboardState
import app.etfs.dashboard.DialogDismissAction
import app.strategy.creation.SwitcherToggleAction
import app.webview.SuitabilityViewModelAction
import app.webview.SuitabilityWebLoadAction
import dradanor.creation.RangeLimitApplier
import dradanor.creation.RangeValidator
import dradanor.creation.StrategyCreationViewModel
import dradanor.creation.StrategyFormBinder
import com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
import app.dispatch3.DualInputMapper

import kotlin.Pair

/** Adapts several Rx callback interfaces to the object held in [target]; [kind] selects the call. */
class DelegatingCallback(val target: Any, val kind: Int) :
    io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function5<Any, Any, Any, Any, Any, Any>, io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
    /**
     * Kinds 2 and 3 make the same call, and the SelectionHandler's own kind decides what follows:
     * 0 recomputes the selection on subscription, 1 on each emission. Any unlisted kind, such as 0
     * or 7, takes the SwitcherToggleAction cast.
     */
    override fun accept(item: Any) {
        when(kind) {
            2 -> (target as SelectionHandler).invoke(item)
            3 -> (target as SelectionHandler).invoke(item)
            4 -> (target as DashboardCallback).invoke(item)
            5 -> (target as DashboardCallback).invoke(item)
            8,9 -> (target as DashboardCallback).invoke(item)
            // Any one-argument Kotlin function fits here, so a SelectionHandler or a
            // StrategyMapper target also works for kind 10.
            10 -> (target as (Any?) -> Any?).invoke(item)
            17,19,20 -> (target as StrategyFormBinder).invoke(item)
            22 -> (target as SuitabilityWebLoadAction).invoke(item)
            23,24,25 -> (target as SuitabilityViewModelAction).invoke(item)
            28 -> (target as SwitcherToggleAction).invoke(item)
            else -> (target as SwitcherToggleAction).invoke(item)
        }
    }

    /**
     * Only kind 7 dismisses a dialog. Every other kind requires a StrategyCreationViewModel target
     * and ends its loading state.
     */
    override fun run() {
        when(kind) {
            7 -> (target as DialogDismissAction).invoke()
            else -> (target as StrategyCreationViewModel).state.loading.set(false)
        }
    }

    /**
     * Each result is cast to what the caller expects: ObservableSource for kinds 0, 1, 11 and 21,
     * SingleSource for 12 and the default, and InterestAndTermDO for 13. For example, kind 0 with
     * StrategyMapper(0) returns the observable of one item's checked flag.
     */
    override fun apply(t: Any): Any = when(kind) {
        0 -> (target as StrategyMapper).invoke(t) as io.reactivex.rxjava3.core.ObservableSource<*>
        1 -> (target as StrategyMapper).invoke(t) as io.reactivex.rxjava3.core.ObservableSource<*>
        11 -> (target as RangeValidator).invoke(t) as io.reactivex.rxjava3.core.ObservableSource<*>
        12 -> (target as (Any?) -> Any?).invoke(t) as io.reactivex.rxjava3.core.SingleSource<*>
        13 -> (target as (Any?) -> Any?).invoke(t) as InterestAndTermDO
        21 -> (target as RangeValidator).invoke(t) as io.reactivex.rxjava3.core.ObservableSource<*>
        else -> (target as SuitabilityViewModelAction).invoke(t) as io.reactivex.rxjava3.core.SingleSource<*>
    }

    /**
     * Kinds 14 and 15 must yield a Boolean. Every other kind must yield a Pair from
     * DualInputMapper, or the cast throws.
     */
    override fun apply(t1: Any, t2: Any): Any = when(kind) {
        14 -> (target as RangeLimitApplier).invoke(t1, t2) as Boolean
        15 -> (target as RangeLimitApplier).invoke(t1, t2) as Boolean
        else -> (target as DualInputMapper).invoke(t1,t2) as Pair<*, *>
    }

    /**
     * Ignores kind. The target must be a DashboardStateMapper.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        return (target as DashboardStateMapper).invoke(t1,t2,t3,t4,t5) as DashboardState
    }
}
