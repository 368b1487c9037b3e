/*
 * Wraps one delegate as either a value-returning function (apply) or a side-effect consumer
 * (accept), picking the call by an integer kind fixed at construction. Callers must pair each kind
 * with a delegate of the matching type, or the call fails with a ClassCastException. An accept
 * kind other than 0, 2, 4, 6 or 7 throws IllegalArgumentException.
 */
package app.melvito.confirm2

import app.invest.lendercompanies.LcMappers
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.ui.result.SuitabilityResultArgs
import functions.Function9
import functions.ValueConsumer

@Suppress("UNCHECKED_CAST")
class ActionConsumer<T> : ValueConsumer<T>, Function9<T, Any?> {
    private val delegate : Any?
    private val kind: Int

    constructor(delegate: Any?, kind: Int) {
        this.delegate = delegate
        this.kind = kind
    }

    override fun apply(t: T): Any? {
        // apply and accept use separate kind sets. Unlisted kinds fall through to LcMappers here;
        // the kinds whose delegates exist nowhere stand in ActionConsumerOutlines.kt (not built).
        return when (kind) {
            1 -> (delegate as (Any?) -> Any?).invoke(t)
            // Kind 3 ignores t and builds result arguments from the delegate, with null as the
            // second argument.
            3 -> SuitabilityResultArgs(delegate as SuitabilitySurveyCompleteDO.Result, null)
            5 -> (delegate as ViewModelAction).invoke(t)
            21 -> (delegate as (Any?) -> Any?).invoke(t)
            23 -> (delegate as (Any?) -> Any?).invoke(t)
            else -> (delegate as LcMappers).invoke(t)
        }
    }

    override fun accept(t: T) {
        when (kind) {
            0 -> (delegate as ViewModelAction).invoke(t)
            2 -> (delegate as ViewModelAction).invoke(t)
            4 -> (delegate as ViewModelAction).invoke(t)
            6 -> (delegate as ViewModelAction).invoke(t)
            7 -> (delegate as (Any?) -> Any?).invoke(t)
            else -> throw IllegalArgumentException("ActionConsumer kind $kind")
        }
    }

}
