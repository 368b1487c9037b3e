package app.extensions

import app.state.StateStore
import io.reactivex.rxjava3.core.Observable
import utils.changes

/** Replaces the stored model with [transform] of the current one. */
fun <T : Any> StateStore<T>.update(transform: (T) -> T) {
    value = transform(value)
}

/** The model's later values, without the current one. */
fun <T : Any> StateStore<T>.observeChanges(): Observable<T> = changes()
