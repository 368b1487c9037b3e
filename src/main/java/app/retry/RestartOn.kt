package app.retry

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Subscribes to this Flowable at once and again on every emission of any of [retryReasons].
 * switchMap disposes the previous subscription, so only one runs at a time. With no reasons given,
 * it subscribes once. (The same helper stands in app.ui.common's merged InvestScreens file.)
 */
fun <T : Any> Flowable<T>.restartOn(vararg retryReasons: Flowable<out Any>): Flowable<T> {
    val start = Flowable.just(Trigger(2))
    return Flowable.merge(listOf<Flowable<out Any>>(start) + retryReasons.asList())
        .switchMap { this }
}

/** The Single is turned into a Flowable so that each restart runs it again. */
fun <T : Any> Single<T>.restartOn(vararg retryReasons: Flowable<out Any>): Flowable<T> {
    return toFlowable().restartOn(*retryReasons)
}
