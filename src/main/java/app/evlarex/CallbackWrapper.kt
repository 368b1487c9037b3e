package app.evlarex

import android.content.Context
import app.etf.strategy.ErrorState
import app.etf.strategy.EtfCreateViewModel
import app.invest.lendercompanies.LcMappers
import cardinal.CardinalObserverManager
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver
import com.pritatec.product.config.EtfConfig
import app.functions.Mapper
import loading.LoadResult
import logging.Logger

// Forwards to the wrapped target; kind selects the target type and how the call is made. The kinds whose targets
// exist nowhere (and the pair and consumer calls) stand in CallbackWrapperOutlines.kt.
class CallbackWrapper(val target: Any, val kind: Int) :
    Mapper<Any, Any?>, CardinalValidateReceiver {

    /**
     * Any kind not listed below takes the error path, which needs param to be a Throwable and
     * target an EtfCreateViewModel, or the casts throw ClassCastException.
     */
    override fun apply(param: Any): Any? {
        return when (kind) {
            24 -> (target as LcMappers).invoke(param) as EtfConfig?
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
     * Nothing happens when the observer manager has no listener. A null response throws
     * NullPointerException at the !! call. The card screen's listener takes the response alone.
     */
    override fun onValidated(context: Context?, response: ValidateResponse?, serverJwt: String?) {
        (target as CardinalObserverManager).challengeListener?.let { listener ->
            listener.onChallengeResponse(response!!)
        }
    }

}
