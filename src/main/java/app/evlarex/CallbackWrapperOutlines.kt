// Moved aside from CallbackWrapper.kt, unchanged, and not in the build: the kinds whose targets exist nowhere
// (ResultFunction, HandlerFunction, PairCallback, StateEmitter, HandlerConsumer, StepAction, EventHandler,
// FilterActionHandler, CommandHandler). Nothing in the built tree builds these kinds.

package app.evlarex

import actions.PairCallback
import app.etf.strategy.EtfState
import app.etf.strategy.StateEmitter
import app.invest.lendercompanies.LcMappers
import commands.CommandHandler
import events.EventHandler
import app.evlarex.ui.FilterActionHandler
import handlers.HandlerConsumer
import handlers.HandlerFunction
import loading.LoadResult
import steps.StepAction
import suitability.result.ResultFunction

/**
 * Pairs a callback target with a kind number; each method casts target to the type that kind
 * selects and invokes it, so a kind paired with a target of another type throws
 * ClassCastException.
 */
private class CallbackWrapperOutlines(val target: Any, val kind: Int) {

    /**
     * Kind 3 returns the call's result as a nullable List, kind 12 as a nullable LoadResult; any
     * other kind returns null without calling target.
     */
    fun apply(param: Any): Any? {
        return when (kind) {
            3 -> (target as ResultFunction).invoke(param) as List<*>?
            12 -> (target as HandlerFunction).invoke(param) as LoadResult?
            else -> null
        }
    }

    /**
     * This two-argument form ignores kind: target must be a PairCallback, and its result is cast
     * to a nullable EtfState.
     */
    fun apply(t1: Any, t2: Any): Any? {
        return (target as PairCallback).invoke(t1, t2) as EtfState?
    }

    /**
     * Kind picks the target type; for example, kind 15 casts to CommandHandler, and any unlisted
     * kind such as 1 falls through to EventHandler, as kinds 6 and 22 do.
     */
    fun accept(value: Any?) {
        when (kind) {
            27, 28 -> (target as StateEmitter).invoke(value)
            9 -> (target as HandlerConsumer).invoke(value)
            // Kind 10 uses the same HandlerFunction type as apply's kind 12 but drops its result.
            10 -> (target as HandlerFunction).invoke(value)
            13, 14, 15, 16, 17, 18, 19, 20, 21 -> (target as CommandHandler).invoke(value)
            23 -> (target as StepAction).invoke(value)
            2, 4, 5 -> (target as ResultFunction).invoke(value)
            11 -> (target as LcMappers).invoke(value)
            6, 22 -> (target as EventHandler).invoke(value)
            7, 8 -> (target as FilterActionHandler).invoke(value)
            else -> (target as EventHandler).invoke(value)
        }
    }

}
