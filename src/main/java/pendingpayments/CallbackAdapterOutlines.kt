// Moved aside from CallbackAdapter.kt, unchanged, and not in the build: the kinds over adapters.ValueHandler,
// loans.LoansReturnConsumer (exist nowhere) and app.account.distribution.LoansReturnCallbacks (another returns
// version, not built), the camera completer (the SDK internal Camera2CameraControlImpl) and the three-value combine
// of functions.TripleFunction (exists nowhere), with the Compose stability reads of kinds 3 and 4. Nothing in the
// tree builds a pendingpayments.CallbackAdapter.

package pendingpayments

import adapters.ValueHandler
import com.pritatec.signup.ui.view.CreatePasswordView
import com.pritatec.signup.ui.view.PromoCodeView
import com.garsavex.sdk.camera.camera2.internal.Camera2CameraControlImpl
import functions.TripleFunction
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import app.account.distribution.LoansReturnCallbacks
import loans.LoansReturnConsumer
import app.overview.TripleFactory
import results.LoadResult

private class CallbackAdapterOutlines(val target: Any, val kind: Int) {

    fun apply(value: Any): Any {
        return when (kind) {
            19 -> (target as LoansReturnCallbacks).invoke(value) as LoadResult
            else -> Unit
        }
    }

    /**
     * Ignores kind. The target must always be a Camera2CameraControlImpl.
     */
    fun attachCompleter(completer: Completer<Any>): Any? {
        return Camera2CameraControlImpl.h(target as Camera2CameraControlImpl, completer)
    }

    fun accept(value: Any) {
        when (kind) {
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
        }
    }

    /**
     * Ignores kind. The target must be a TripleFactory, and the result must be a Triple.
     */
    fun combine(first: Any, second: Any, third: Any): Any {
        return (target as TripleFactory).invoke(first, second, third) as Triple<*, *, *>
    }

}
