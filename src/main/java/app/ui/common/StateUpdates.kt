package app.ui.common

import androidx.databinding.ObservableField
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Replaces the field's value with [transform] of it (the screen models are immutable copies, so a
 * change is a new model set into the field).
 */
@Suppress("UNCHECKED_CAST")
fun <T> ObservableField<T>.updateState(transform: (T) -> Any?) {
    set(transform(get() as T) as T)
}

/**
 * On a failure, waits for the next emission of [trigger] (a try-again click, usually delayed by
 * the screen's RetryDelay) and runs the load again; the failure itself has reached the chain's
 * error callbacks before.
 */
fun <T : Any> Single<T>.retryWithDelayFromObservable(trigger: Observable<*>): Single<T> =
    retryWhen { errors -> errors.concatMapMaybe { trigger.firstElement() } }

fun <T : Any> Observable<T>.retryWithDelayFromObservable(trigger: Observable<*>): Observable<T> =
    retryWhen { errors -> errors.concatMapMaybe { trigger.firstElement() } }
