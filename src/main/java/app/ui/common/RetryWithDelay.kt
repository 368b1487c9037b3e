package app.ui.common

import app.dialog.model.ItemListStateImpl
import io.reactivex.rxjava3.core.Single

/** After a failure, loads again on the next try-again click of the screen's list [state]. */
fun <T : Any> Single<T>.retryWithDelay(state: ItemListStateImpl): Single<T> =
    retryWithDelayFromObservable(state.tryAgainClicks)
