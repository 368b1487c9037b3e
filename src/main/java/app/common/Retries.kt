package app.common

import app.ui.common.retryOnReasons
import app.ui.common.withRetryDelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retry.RetryDelay

/** A screen's retry trigger: each try-again request, delayed by [retryDelay] so the error view shows first. */
fun <T : Any> retryHandler(retryRequests: Observable<T>, retryDelay: RetryDelay): Observable<T> =
    retryRequests.withRetryDelay(retryDelay)

/** Runs [load] and, after each failure, runs it again once [retryTrigger] emits. */
fun <T : Any> retryWithDelay(load: Single<T>, retryTrigger: Observable<*>): Observable<T> =
    retryOnReasons(load, retryTrigger)
