/*
 * Wraps one target so reactive operators can call it as a function, bi-function, consumer, action
 * or predicate. The kind number, fixed at construction, picks the branch in each method, and one
 * kind space is shared by all of them, so a kind only means something for the interface it is
 * passed as. Every branch casts the target and its result, so a mismatched target or result throws
 * ClassCastException when the operator calls it.
 */
package app.account

import com.pritatec.suitability.network.model.SuitabilitySurvey
import flows.FlowMapper
import functions.Action
import functions.BiFunction
import functions.Consumer
import functions.Function
import functions.Predicate
import handlers.BiHandler
import handlers.RefreshHandler
import app.invest.lendercompanies.LcMappers
import app.navigation.MainEventHandler
import mappers.PairMapper
import reactive.Completable
import reactive.ObservableSource
import selection.SelectionAction
import app.wiring.SelectionMapper
import suitability.survey2.SurveyFlowFunction
import triggers.TriggerViewModel

// Adapts the wrapped target to the callback interface selected by kind.
class ActionAdapter(val target: Any, val kind: Int) :
    Function<Any, Any>,
    Consumer<Any?>,
    BiFunction<Any, Any, Any>,
    Action,
    Predicate<Any> {

    /**
     * Kinds 0 and 2 through 7 run a UserActionFunction, and 22, 26 and 27 run the other mappers.
     * Any other kind, including 1, falls to RefreshHandler.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> (target as UserActionFunction).invoke(p0) as ObservableSource<*>
            2 -> (target as UserActionFunction).invoke(p0) as Completable
            3 -> (target as UserActionFunction).invoke(p0) as Completable
            4 -> (target as UserActionFunction).invoke(p0) as ObservableSource<*>
            5 -> (target as UserActionFunction).invoke(p0) as ObservableSource<*>
            6 -> (target as UserActionFunction).invoke(p0) as ObservableSource<*>
            7 -> (target as UserActionFunction).invoke(p0) as ObservableSource<*>
            22 -> (target as LcMappers).invoke(p0) as List<*>
            26 -> (target as FlowMapper).invoke(p0) as ObservableSource<*>
            27 -> (target as SurveyFlowFunction).invoke(p0) as SuitabilitySurvey
            else -> (target as RefreshHandler).invoke(p0) as ObservableSource<*>
        }
    }

    /**
     * Only kind 9 returns the BiHandler's Unit. Every other kind needs a PairMapper whose result
     * is a Pair.
     */
    override fun apply(p0: Any, p1: Any): Any {
        return when (kind) {
            9 -> (target as BiHandler).invoke(p0, p1) as Unit
            else -> (target as PairMapper).invoke(p0, p1) as Pair<*, *>
        }
    }

    /**
     * Each invoke result is discarded. Kinds 11, 20, 22 and any unlisted value fall to the else
     * branch and need a SelectionMapper.
     */
    override fun accept(o: Any?) {
        val target = this.target
        when (kind) {
            1 -> (target as UserActionFunction).invoke(o)
            8 -> (target as SurveyFlowFunction).invoke(o)
            10 -> (target as SurveyFlowFunction).invoke(o)
            12 -> (target as SurveyFlowFunction).invoke(o)
            13 -> (target as MainEventHandler).invoke(o)
            14 -> (target as MainEventHandler).invoke(o)
            15 -> (target as MainEventHandler).invoke(o)
            16 -> (target as MainEventHandler).invoke(o)
            17 -> (target as MainEventHandler).invoke(o)
            18 -> (target as MainEventHandler).invoke(o)
            19 -> (target as MainEventHandler).invoke(o)
            21 -> (target as SurveyFlowFunction).invoke(o)
            23 -> (target as SelectionAction).invoke(o)
            24 -> (target as SelectionMapper).invoke(o)
            else -> (target as SelectionMapper).invoke(o)
        }
    }

    /**
     * Ignores kind: the target must be a TriggerViewModel, and each run pushes one Unit into its
     * trigger.
     */
    override fun run() {
        (target as TriggerViewModel).trigger.onNext(Unit)
    }

    /**
     * Also ignores kind, and the LcMappers result must itself be a Boolean.
     */
    override fun test(p0: Any): Boolean {
        return (target as LcMappers).invoke(p0) as Boolean
    }
}
