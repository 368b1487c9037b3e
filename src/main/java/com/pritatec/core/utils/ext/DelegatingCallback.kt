package com.pritatec.core.utils.ext

import com.pritatec.account.ui.security.pin.confirm.PinConfirmCallback
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceCallback
import com.pritatec.estate.ui.dashboard.DashboardCallback
import com.pritatec.estate.ui.dashboard.EstateDashboardScreen
import com.pritatec.invest.strategy.ui.automated.DradaNorCallback
import com.pritatec.invest.strategy.ui.automated.DradaNorScreen
import com.pritatec.invest.strategy.ui.automated.StrategyCreationCallback
import com.pritatec.invest.strategy.ui.automated.StrategyUpdateCallback
import com.pritatec.invest.strategy.ui.automated.StrategyValueMapper
import app.etfs.dashboard.DialogDismissAction
import app.ui.DispatchFunction
import events.EventCallback
import mappers.PairMapper
import mappers.StreamMapper
import reactive.Action
import reactive.BiMapper
import reactive.Mapper
import reactive.Receiver
import reactive.TriMapper
import app.realestate.DashboardScreenMapper

/**
 * Forwards mapper, consumer and action calls to [delegate]; [kind] selects the delegate's type.
 */
class DelegatingCallback(
    val delegate: Any,
    val kind: Int,
) : Mapper,
    BiMapper,
    Receiver,
    TriMapper,
    Action {
    /**
     * Any kind not listed falls through to the StrategyValueMapper cast. A delegate of another
     * type throws ClassCastException.
     */
    override fun apply(p0: Any): Any =
        when (kind) {
            // p0 must be Unit here, or the cast throws.
            0  -> (delegate as UnitInvokeFunction).invoke(p0 as Unit)
            15 -> (delegate as StrategyCreationCallback).invoke(p0)
            21 -> (delegate as StreamMapper).invoke(p0)
            23 -> (delegate as StrategyValueMapper).invoke(p0)
            // This is the same call as kind 23, but here the result must be a String or the cast
            // throws.
            25 -> (delegate as StrategyValueMapper).invoke(p0) as String
            else -> (delegate as StrategyValueMapper).invoke(p0) as String
        }

    override fun accept(p0: Any?) {
        when (kind) {
            // Kinds 1, 2 and 13 all expect a CallbackDispatcher delegate.
            1,
            2,
            13,
            -> (delegate as (Any?) -> Any?).invoke(p0)

            3, 4 -> (delegate as MultipleChoiceCallback).invoke(p0)

            5, 9, 10, 11, 12 -> (delegate as DashboardCallback).invoke(p0)

            14 -> (delegate as DradaNorCallback).invoke(p0)

            16, 18 -> (delegate as StrategyCreationCallback).invoke(p0)

            19 -> (delegate as PinConfirmCallback).invoke(p0)

            22 -> (delegate as EventCallback).invoke(p0)
            else -> (delegate as StrategyUpdateCallback).invoke(p0)
        }
    }

    override fun apply(p0: Any, p1: Any): Any =
        when (kind) {
            // Kind 24 requires a String result, while the other kinds return the value as is.
            24 -> (delegate as PairMapper).invoke(p0, p1) as String

            20 -> (delegate as DispatchFunction).invoke(p0, p1)
            else -> (delegate as PairMapper).invoke(p0, p1)
        }

    /**
     * kind is ignored here, so any delegate that is not a DashboardScreenMapper throws.
     */
    override fun apply(
        p0: Any,
        p1: Any,
        p2: Any,
    ): Any =
        (delegate as DashboardScreenMapper).invoke(p0, p1, p2)

    /**
     * Kinds other than 6 and 7 disable the form control of an DradaNorScreen delegate.
     */
    override fun run() {
        when (kind) {
            6 -> (delegate as DialogDismissAction).invoke()
            7 -> {
                // Reload is pushed before refresh, each with Unit.
                val sub = (delegate as EstateDashboardScreen).refreshEvents
                sub.reloadRequests.accept(Unit)
                sub.refreshRequests.accept(Unit)
            }
            else -> (delegate as DradaNorScreen).state.form.control.setEnabled(false)
        }
    }
}
