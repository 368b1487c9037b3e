package app.evlarex

import actions.PairCallback
import android.content.Context
import app.etf.strategy.ErrorState
import app.etf.strategy.EtfCreateViewModel
import app.etf.strategy.EtfState
import app.etf.strategy.StateEmitter
import app.invest.lendercompanies.LcMappers
import cardinal.CardinalObserverManager
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver
import com.pritatec.product.config.EtfConfig
import androidx.work.impl.background.systemalarm.CommandHandler
import events.EventHandler
import app.evlarex.ui.FilterActionHandler
import functions.BiMapper
import functions.Mapper
import functions.ValueConsumer
import handlers.HandlerConsumer
import handlers.HandlerFunction
import loading.LoadResult
import logging.Logger
import steps.StepAction
import suitability.result.ResultFunction

// Forwards to the wrapped target; kind selects the target type and how the call is made.
class CallbackWrapper(val target: Any, val kind: Int) :
    Mapper<Any, Any?>, CardinalValidateReceiver, BiMapper<Any, Any, Any?>, ValueConsumer<Any?> {

    /**
     * Any kind not listed below takes the error path, which needs param to be a Throwable and
     * target an EtfCreateViewModel, or the casts throw ClassCastException.
     */
    override fun apply(param: Any): Any? {
        return when (kind) {
            3 -> (target as ResultFunction).invoke(param) as List<*>?
            24 -> (target as LcMappers).invoke(param) as EtfConfig?
            12 -> (target as HandlerFunction).invoke(param) as LoadResult?
            0 -> (target as LcMappers).invoke(param) as LoadResult?
            else -> {
                // The failure is logged before it is turned into an ErrorState, so the cause stays
                // visible after the state replaces it.
                Logger.tree.e(param as Throwable, "EtfCreateViewModel failed")
                ErrorState(false, (target as EtfCreateViewModel).tryAgainSignal)
            }
        }
    }

    /**
     * kind is ignored here: every instance used as a BiMapper must wrap a PairCallback.
     */
    override fun apply(t1: Any, t2: Any): Any? {
        return (target as PairCallback).invoke(t1, t2) as EtfState?
    }

    /**
     * Kinds not listed fall through to EventHandler, the same as 6 and 22.
     */
    override fun accept(value: Any?) {
        when (kind) {
            27, 28 -> (target as StateEmitter).invoke(value)
            9 -> (target as HandlerConsumer).invoke(value)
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

    /**
     * Nothing happens when the observer manager has no listener. A null response throws
     * NullPointerException at the !! call.
     */
    override fun onValidated(context: Context?, response: ValidateResponse?, serverJwt: String?) {
        (target as CardinalObserverManager).listener?.let { listener ->
            val callback = listener.callback as PairCallback
            callback.invoke(response!!, serverJwt)
        }
    }

}
