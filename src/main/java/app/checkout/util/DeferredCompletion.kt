package app.checkout.util

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/**
 * Completes a future's completer once the deferred finishes (the merged dispatcher's branch 20 over the
 * real coroutine types): a cancellation cancels the future, another failure fails it, and a
 * normal completion hands on the deferred's value.
 */
class DeferredCompletion(
    private val completer: Completer<Any?>,
    private val deferred: Deferred<*>,
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
        } else {
            completer.set(deferred.getCompleted())
        }
    }
}
