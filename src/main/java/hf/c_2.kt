/*
 * A Single that applies one of two RxJava operators to source, chosen by mode, and builds that
 * chain again at each subscription.
 */
package hf

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Action

/** Mode 0: the single subscribed after the completable completes (delaySubscription); mode 1: doFinally. */
@Suppress("UNCHECKED_CAST")
class c_2 private constructor(private val mode: Int, private val source: SingleSource<*>, private val other: Any) : Single<Any>() {
    constructor(mode: Int, source: SingleSource<*>, action: Action) : this(mode, source, action as Any)

    constructor(mode: Int, source: SingleSource<*>, completable: Completable) : this(mode, source, completable as Any)

    /**
     * A fresh chain per subscriber means no operator state is shared between subscriptions.
     */
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val single = wrap(source as SingleSource<Any>)
        // Any other mode throws here, when subscribed, not at construction.
        val result: Single<Any> = when (mode) {
            // source is subscribed only after the completable completes; if it fails, that error
            // reaches the observer and source is never subscribed.
            0 -> single.delaySubscription(other as Completable)
            // The action runs once, after success, error or disposal.
            1 -> single.doFinally(other as Action)
            else -> throw IllegalArgumentException("mode $mode")
        }
        result.subscribe(observer)
    }
}
