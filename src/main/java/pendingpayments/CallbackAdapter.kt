package pendingpayments

import app.dispatch3.SingleInputMapper
import adapters.ValueHandler
import com.pritatec.signup.ui.view.CreatePasswordView
import com.pritatec.signup.ui.view.PromoCodeView
import com.garsavex.sdk.camera.camera2.internal.Camera2CameraControlImpl
import app.returns.details.DetailsViewModelCallback
import app.returns.details.LoansReturnsInterestViewModel
import app.ui.DispatchLambda
import functions.TripleFunction
import functions.ValueAction
import functions.ValueConsumer
import functions.ValueFunction
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import app.account.distribution.LoansReturnCallbacks
import loans.LoansReturnConsumer
import app.account.distribution.LoansReturnContent
import app.account.distribution.LoansReturnHandler
import app.overview.TripleFactory
import org.reactivestreams.Publisher
import results.LoadResult

// Shared callback object; kind selects which target type is invoked.
class CallbackAdapter(val target: Any, val kind: Int) : ValueConsumer<Any>, TripleFunction<Any, Any, Any, Any>, ValueFunction<Any, Any>, Resolver<Any>, ValueAction {

    /**
     * Kind picks both the target's type and the result's type. A kind that does not match the
     * target's real type throws ClassCastException here.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            5 -> (target as SingleInputMapper).invoke(value) as Publisher
            6 -> (target as DispatchLambda).invoke(value) as Publisher
            7 -> (target as SingleInputMapper).invoke(value) as Publisher
            8 -> (target as DispatchLambda).invoke(value) as Publisher
            9 -> (target as SingleInputMapper).invoke(value) as Publisher
            10 -> (target as DispatchLambda).invoke(value) as Publisher
            12 -> (target as LoansReturnHandler).invoke(value) as LoadResult
            14 -> (target as LoansReturnHandler).invoke(value) as LoadResult
            15 -> (target as (Any?) -> Any?).invoke(value) as LoansReturnContent
            19 -> (target as LoansReturnCallbacks).invoke(value) as LoadResult
            // Any kind not listed, 0 to 4 included, falls to the else branch. That branch requires
            // a one-argument function and a List result.
            23 -> (target as (Any?) -> Any?).invoke(value) as LoadResult
            else -> (target as (Any?) -> Any?).invoke(value) as List<*>
        }
    }

    /**
     * Ignores kind. The target must always be a Camera2CameraControlImpl.
     */
    override fun attachCompleter(completer: Completer<Any>): Any? {
        return Camera2CameraControlImpl.h(target as Camera2CameraControlImpl, completer)
    }

    /**
     * Kinds that only consume reach here. A kind not listed falls to DetailsViewModelCallback, so
     * a new consumer kind needs its own branch.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> (target as PendingPaymentsAction).invoke(value)
            1 -> (target as PendingPaymentsAction).invoke(value)
            2 -> (target as PendingPaymentsAction).invoke(value)
            3 -> {
                val stable = CreatePasswordView.stable
                (target as (Any?) -> Any?).invoke(value)
            }
            4 -> {
                val stable = PromoCodeView.stable
                (target as DispatchLambda).invoke(value)
            }
            11 -> (target as ValueHandler).invoke(value)
            13 -> (target as LoansReturnConsumer).invoke(value)
            16 -> (target as LoansReturnConsumer).invoke(value)
            17 -> (target as LoansReturnCallbacks).invoke(value)
            20 -> (target as LoansReturnCallbacks).invoke(value)
            21 -> (target as LoansReturnCallbacks).invoke(value)
            24 -> (target as DetailsViewModelCallback).invoke(value)
            26 -> (target as DetailsViewModelCallback).invoke(value)
            28 -> (target as DetailsViewModelCallback).invoke(value)
            else -> (target as DetailsViewModelCallback).invoke(value)
        }
    }

    /**
     * Ignores kind. The target must be a TripleFactory, and the result must be a Triple.
     */
    override fun combine(first: Any, second: Any, third: Any): Any {
        return (target as TripleFactory).invoke(first, second, third) as Triple<*, *, *>
    }

    /**
     * Ignores kind. It only clears the loading flag and delivers no value.
     */
    override fun run() {
        (target as LoansReturnsInterestViewModel).screen.content.loading.set(false)
    }

}
