package pendingpayments

import app.dispatch3.SingleInputMapper
import app.returns.details.DetailsViewModelCallback
import app.returns.details.LoansReturnsInterestViewModel
import app.ui.DispatchLambda
import functions.Action as ValueAction
import functions.ValueConsumer
import functions.Function as ValueFunction
import app.account.distribution.LoansReturnContent
import app.account.distribution.LoansReturnHandler
import org.reactivestreams.Publisher
import loading.LoadResult

// Shared callback object; kind selects which target type is invoked.
class CallbackAdapter(val target: Any, val kind: Int) : ValueConsumer<Any>, ValueFunction<Any, Any>, ValueAction {

    /**
     * Kind picks both the target's type and the result's type. A kind that does not match the
     * target's real type throws ClassCastException here.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            5 -> (target as SingleInputMapper).invoke(value) as Publisher<*>
            6 -> (target as DispatchLambda).invoke(value) as Publisher<*>
            7 -> (target as SingleInputMapper).invoke(value) as Publisher<*>
            8 -> (target as DispatchLambda).invoke(value) as Publisher<*>
            9 -> (target as SingleInputMapper).invoke(value) as Publisher<*>
            10 -> (target as DispatchLambda).invoke(value) as Publisher<*>
            12 -> (target as LoansReturnHandler).invoke(value) as LoadResult
            14 -> (target as LoansReturnHandler).invoke(value) as LoadResult
            15 -> (target as (Any?) -> Any?).invoke(value) as LoansReturnContent
            // Any kind not listed, 0 to 4 included, falls to the else branch. That branch requires
            // a one-argument function and a List result.
            23 -> (target as (Any?) -> Any?).invoke(value) as LoadResult
            else -> (target as (Any?) -> Any?).invoke(value) as List<*>
        }
    }

    /**
     * Kinds that only consume reach here. A kind not listed falls to DetailsViewModelCallback, so
     * a new consumer kind needs its own branch. The kinds over ValueHandler, LoansReturnConsumer and
     * LoansReturnCallbacks, the completer and the three-value combine stand in CallbackAdapterOutlines.kt.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> (target as PendingPaymentsAction).invoke(value)
            1 -> (target as PendingPaymentsAction).invoke(value)
            2 -> (target as PendingPaymentsAction).invoke(value)
            3 -> (target as (Any?) -> Any?).invoke(value)
            4 -> (target as DispatchLambda).invoke(value)
            24 -> (target as DetailsViewModelCallback).invoke(value)
            26 -> (target as DetailsViewModelCallback).invoke(value)
            28 -> (target as DetailsViewModelCallback).invoke(value)
            else -> (target as DetailsViewModelCallback).invoke(value)
        }
    }

    /**
     * Ignores kind. It only clears the loading flag and delivers no value.
     */
    override fun run() {
        (target as LoansReturnsInterestViewModel).state.contentState.loading.set(false)
    }

}
