/*
 * Adapts one target object to several callback interfaces, with mode choosing how the target is
 * cast and what the result is cast to. Single-argument apply and accept both check mode. Any value
 * they do not list goes to their else branch, which treats the target as a SessionTokenFunction. A
 * mode paired with the wrong target type fails with ClassCastException. onComplete links a Task to
 * a ResultEmitter, and attachCompleter passes the target future and a completer to Futures.a.
 */
package app.twofactor2

import app.dispatch3.ParameterizedLambda
import app.ui.DispatchFunction
import app.ui.DispatchLambda
import app.di.OverdueItem
import app.auth2.SessionTokenFunction
import app.auth2.ChallengeFetchFunction
import app.amount.AmountPresenter
import app.amount.CurrencyModel
import biometry.BiometryErrorHandler
import diversification2.DistributionTotalMapper
import diversification2.DiversificationCallback
import diversification2.DiversificationViewModel
import reactive.AuthCompletable
import reactive.ErrorCallback
import org.reactivestreams.Publisher
import functions.Acceptor
import functions.ValueConsumer
import functions.Function8
import functions.Function9
import io.reactivex.rxjava3.disposables.Disposable
import loading.LoadResult
import disposal.DisposableState
import operators.ResultEmitter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.garsavex.sdk.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import futures.DelegateOwner

class CallbackAdapter(
    private val target: Any,
    private val mode: Int
) : Function9<Any?, Any?>, Acceptor<Any?, Any?, Any?>, ValueConsumer<Any?>, Function8, OnCompleteListener<Any?>, DelegateOwner {

    /**
     * For example, calling this with mode 7 matches no branch, so the target is cast to
     * SessionTokenFunction. Mode 28 and the else branch do the same thing.
     */
    override fun apply(p1: Any?): Any? = run {
        when (mode) {
            0 -> (target as (Any?) -> Any?)(p1) as AuthCompletable
            1 -> (target as SmsTwoFactorToggle)(p1) as AuthCompletable
            2 -> (target as SmsTwoFactorToggle)(p1) as Publisher<*>
            3 -> (target as SmsTwoFactorToggle)(p1) as Publisher<*>
            4 -> (target as (Any?) -> Any?)(p1) as Publisher<*>
            5 -> (target as SmsTwoFactorToggle)(p1) as Publisher<*>
            6 -> (target as ParameterizedLambda)(p1) as AuthCompletable
            10 -> (target as OverdueItem)(p1) as Boolean
            11 -> (target as OverdueItem)(p1) as LoadResult
            12 -> (target as OverdueItem)(p1) as LoadResult
            13 -> (target as DistributionTotalMapper)(p1) as LoadResult
            17 -> (target as (Any?) -> Any?)(p1) as Publisher<*>
            19 -> (target as BiometryErrorHandler)(p1) as Publisher<*>
            20 -> (target as DispatchLambda)(p1) as AuthCompletable
            24 -> (target as ChallengeFetchFunction)(p1) as Publisher<*>
            25 -> (target as ChallengeFetchFunction)(p1) as Publisher<*>
            28 -> (target as SessionTokenFunction)(p1) as AuthCompletable
            else -> (target as SessionTokenFunction)(p1) as AuthCompletable
        }
    }

    /**
     * Mode 7 calls a DispatchFunction. Every other mode builds a currency value, so apply("12.50",
     * "$") gives CurrencyModel(parseAmount("12.50"), "12.50", "$").
     */
    override fun apply(p1: Any?, p2: Any?): Any? = run {
        when (mode) {
            7 -> (target as DispatchFunction)(p1, p2) as Unit
            else -> {
                val amountRaw = p1 as String
                val currencySign = p2 as String
                CurrencyModel((target as AmountPresenter).parseAmount(amountRaw), amountRaw, currencySign)
            }
        }
    }

    /**
     * Each branch discards the target's return value and returns Unit.
     */
    override fun accept(p1: Any?) = run {
        when (mode) {
            8 -> { (target as ParameterizedLambda)(p1); Unit }
            9 -> { (target as DiversificationCallback)(p1); Unit }
            14 -> { (target as (Any?) -> Any?)(p1); Unit }
            15 -> { (target as DiversificationCallback)(p1); Unit }
            18 -> { (target as BiometryErrorHandler)(p1); Unit }
            26 -> { (target as ChallengeFetchFunction)(p1); Unit }
            else -> { (target as SessionTokenFunction)(p1); Unit }
        }
    }

    /**
     * Clears the loading flag on the DiversificationViewModel's state.
     */
    override fun run() = run { (target as DiversificationViewModel).state.loading.update(false) }

    override fun onComplete(task: Task<Any?>) {
        // res is the task only when task.p() returns true. Otherwise the token is null and the
        // error path below runs.
        val res = if (task.p()) task else null
        val emitter = target as ResultEmitter<String>
        val token = res?.result as String?
        if (token != null) {
            // Deliver the token once, unless the emitter was already disposed
            if (emitter.get() != DisposableState.DISPOSED) {
                // getAndSet marks the emitter disposed and returns the previous value. Only a
                // caller that sees a previous value other than DISPOSED delivers, so the token
                // reaches downstream at most once.
                val prev = emitter.getAndSet(DisposableState.DISPOSED)
                if (prev != DisposableState.DISPOSED) {
                    val callback: ErrorCallback = emitter.downstream
                    try {
                        callback.onSuccess(token)
                    } catch (e: Throwable) {
                        (prev as Disposable?)?.dispose()
                        throw e
                    }
                    (prev as Disposable?)?.dispose()
                }
            }
            // A non-null token never reaches onError, even when the emitter was already disposed.
            return
        }
        val cause = task.exception
        // This runs when p() was false or the result was null. It reports the task's exception, or
        // a NullPointerException if the task has none.
        emitter.onError(cause ?: NullPointerException("Firebase token is null."))
    }

    /**
     * The target must be a ListenableFuture, or the cast throws.
     */
    override fun attachCompleter(completer: Completer) = run { Futures.a(target as ListenableFuture<*>, completer) }
}
