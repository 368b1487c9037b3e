package app.ui.common

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import retry.RetryDelay

/**
 * Runs the load at once and again on every emission of any of [reasons] (try-again clicks,
 * refresh swipes, load requests); a new reason drops a load still running. A failed load ends
 * quietly (the chain has shown its error state before), so the stream waits for the next reason
 * instead of failing.
 */
fun <T : Any> Observable<T>.retryOnReasonsFromObservable(vararg reasons: Observable<*>): Observable<T> {
    val start: Observable<Any> = Observable.just(Unit)
    return Observable.merge(listOf(start) + reasons.map { it.cast(Any::class.java) })
        .switchMap { this.onErrorResumeNext { Observable.empty() } }
}

fun <T : Any> Single<T>.retryOnReasonsFromObservable(vararg reasons: Observable<*>): Observable<T> =
    toObservable().retryOnReasonsFromObservable(*reasons)

/** The same, for callers that pass the load in first. */
@JvmName("retryOnReasonsOfObservable")
fun <T : Any> retryOnReasonsFromObservable(load: Observable<T>, vararg reasons: Observable<*>): Observable<T> =
    load.retryOnReasonsFromObservable(*reasons)

@JvmName("retryOnReasonsOfSingle")
fun <T : Any> retryOnReasonsFromObservable(load: Single<T>, vararg reasons: Observable<*>): Observable<T> =
    load.retryOnReasonsFromObservable(*reasons)

/** The same, under the shorter name that other callers use. */
fun <T : Any> Observable<T>.retryOnReasons(vararg reasons: Observable<*>): Observable<T> =
    retryOnReasonsFromObservable(*reasons)

fun <T : Any> Single<T>.retryOnReasons(vararg reasons: Observable<*>): Observable<T> =
    retryOnReasonsFromObservable(*reasons)

@JvmName("retryOnReasonsWithLoad")
fun <T : Any> retryOnReasons(load: Observable<T>, vararg reasons: Observable<*>): Observable<T> =
    load.retryOnReasonsFromObservable(*reasons)

@JvmName("retryOnReasonsWithSingleLoad")
fun <T : Any> retryOnReasons(load: Single<T>, vararg reasons: Observable<*>): Observable<T> =
    load.retryOnReasonsFromObservable(*reasons)

/** Delays each try-again trigger by [RetryDelay.delayMillis], so the error screen shows its retrying state first. */
fun <T : Any> Observable<T>.withRetryDelay(retryDelay: RetryDelay): Observable<T> =
    delay(retryDelay.delayMillis, TimeUnit.MILLISECONDS)
