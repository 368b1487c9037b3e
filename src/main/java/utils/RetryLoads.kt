package utils

import app.ui.common.retryOnReasons
import app.ui.common.withRetryDelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retry.RetryDelay

/** Runs [load] at once and again on each of [reasons] (see app.ui.common.retryOnReasons). */
fun <T : Any> loadWithRetries(load: Single<T>, vararg reasons: Observable<*>): Observable<T> =
    load.retryOnReasons(*reasons)

/** The try-again clicks, each held back by the retry delay (see app.ui.common.withRetryDelay). */
fun <T : Any> withRetryDelay(clicks: Observable<T>, retryDelay: RetryDelay): Observable<T> =
    clicks.withRetryDelay(retryDelay)
