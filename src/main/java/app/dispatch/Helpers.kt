package app.dispatch

import androidx.compose.runtime.Composer
import common.ResourceHelpers
import composition.KeyHashes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retry.RetryDelay
import java.util.concurrent.TimeUnit

/** Small helpers that the compiled composables and the view models share. */
object Helpers {

    @JvmStatic
    fun <T> applyCompositeKeyHash(
        remembered: Int,
        composer: Composer,
        hash: Int,
        block: (T, Int) -> Unit,
    ) = KeyHashes.updateCompositeKeyHash(remembered, composer, hash, block)

    @JvmStatic
    fun getString(id: Int, composer: Composer): String = ResourceHelpers.stringResource(id, composer)

    /** A try-again trigger fires after the retry pause, so the retrying state shows first. */
    @JvmStatic
    fun <T : Any> retryTrigger(trigger: Observable<T>, retryDelay: RetryDelay): Observable<T> =
        trigger.delay(retryDelay.delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
}
