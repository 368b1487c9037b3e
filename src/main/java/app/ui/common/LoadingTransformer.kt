package app.ui.common

import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows [loading] while a load that goes through this transformer runs: [counter] counts the running
 * loads, so the flag is set by the first to start and cleared when the last one ends (or is disposed).
 */
fun <T : Any> loadingTransformer(loading: ObservableBoolean, counter: AtomicInteger): SingleTransformer<T, T> =
    SingleTransformer { upstream ->
        upstream
            .doOnSubscribe { counter.incrementAndGet(); loading.set(true) }
            .doFinally { if (counter.decrementAndGet() == 0) loading.set(false) }
    }

/** Runs this load through a [loadingTransformer]. */
fun <T : Any> Single<T>.withLoading(transformer: SingleTransformer<T, T>): Single<T> = compose(transformer)
