// Moved aside from ActionConsumer.kt, unchanged, and not in the build: the kinds whose delegates exist nowhere
// (app.remote.ErrorMapper/TokenRequestFunction, app.dispatch3.ParameterizedLambda, app.evlarex.EvlaRexObserver/
// EvlaRexViewModelAction, all R8-merged holders of other screens). Nothing in the tree builds an ActionConsumer: the
// MelviTo confirmation view model hands its ViewModelAction kinds to ConsumerAdapter and FunctionAdapter.

package app.melvito.confirm2

import app.dispatch3.ParameterizedLambda
import app.evlarex.EvlaRexObserver
import app.evlarex.EvlaRexViewModelAction
import app.remote.ErrorMapper
import app.remote.TokenRequestFunction

@Suppress("UNCHECKED_CAST")
private class ActionConsumerOutlines<T>(private val delegate: Any?, private val kind: Int) {

    fun apply(t: T): Any? {
        return when (kind) {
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
            22 -> (delegate as ErrorMapper).invoke(t)
            else -> Unit
        }
    }

    fun accept(t: T) {
        when (kind) {
            24 -> (delegate as EvlaRexObserver).invoke(t)
            25 -> (delegate as EvlaRexObserver).invoke(t)
            26 -> (delegate as EvlaRexViewModelAction).invoke(t)
            28 -> (delegate as EvlaRexViewModelAction).invoke(t)
            else -> (delegate as EvlaRexViewModelAction).invoke(t)
        }
    }
}
