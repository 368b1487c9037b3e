package utils

import app.state.StateStore
import io.reactivex.rxjava3.core.Observable

/** The values that replace the store's current one, from now on (the current value itself is not emitted). */
fun <T : Any> StateStore<T>.changes(): Observable<T> = observe().skip(1)
