package app.melvito.confirm2

import app.dispatch3.ParameterizedLambda
import app.invest.lendercompanies.LcMappers
import app.evlarex.EvlaRexObserver
import app.evlarex.EvlaRexViewModelAction
import app.remote.ErrorMapper
import app.remote.TokenRequestFunction
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.ui.result.SuitabilityResultArgs
import functions.Function9
import functions.ValueConsumer

/**
 * Holds one delegate and dispatches on kind. A delegate of the wrong type for its kind throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ActionConsumer<T> : ValueConsumer<T>, Function9<T, Any?> {
    private val delegate : Any?
    private val kind: Int

    constructor(delegate: Any?, kind: Int) {
        this.delegate = delegate
        this.kind = kind
    }

    override fun apply(t: T): Any? {
        // apply and accept use separate kind sets. Unlisted kinds fall through to LcMappers here
        // and to EvlaRexViewModelAction in accept.
        return when (kind) {
            1 -> (delegate as (Any?) -> Any?).invoke(t)
            // Ignores its input and wraps the stored result with no second value.
            3 -> SuitabilityResultArgs(delegate as SuitabilitySurveyCompleteDO.Result, null)
            5 -> (delegate as ViewModelAction).invoke(t)
            8 -> (delegate as ErrorMapper).invoke(t)
            9 -> (delegate as ParameterizedLambda).invoke(t)
            10 -> (delegate as ErrorMapper).invoke(t)
            11 -> (delegate as TokenRequestFunction).invoke(t)
            12 -> (delegate as ErrorMapper).invoke(t)
            13 -> (delegate as TokenRequestFunction).invoke(t)
            14 -> (delegate as TokenRequestFunction).invoke(t)
            15 -> (delegate as ErrorMapper).invoke(t)
            16 -> (delegate as TokenRequestFunction).invoke(t)
            17 -> (delegate as ErrorMapper).invoke(t)
            18 -> (delegate as TokenRequestFunction).invoke(t)
            19 -> (delegate as ErrorMapper).invoke(t)
            20 -> (delegate as ErrorMapper).invoke(t)
            21 -> (delegate as (Any?) -> Any?).invoke(t)
            22 -> (delegate as ErrorMapper).invoke(t)
            23 -> (delegate as (Any?) -> Any?).invoke(t)
            else -> (delegate as LcMappers).invoke(t)
        }
    }

    /**
     * Every kind here discards the delegate's return value.
     */
    override fun accept(t: T) {
        when (kind) {
            0 -> (delegate as ViewModelAction).invoke(t)
            2 -> (delegate as ViewModelAction).invoke(t)
            4 -> (delegate as ViewModelAction).invoke(t)
            6 -> (delegate as ViewModelAction).invoke(t)
            7 -> (delegate as (Any?) -> Any?).invoke(t)
            24 -> (delegate as EvlaRexObserver).invoke(t)
            25 -> (delegate as EvlaRexObserver).invoke(t)
            26 -> (delegate as EvlaRexViewModelAction).invoke(t)
            28 -> (delegate as EvlaRexViewModelAction).invoke(t)
            else -> (delegate as EvlaRexViewModelAction).invoke(t)
        }
    }

}
