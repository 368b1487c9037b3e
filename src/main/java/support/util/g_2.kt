package support.util

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.Callable

/**
 * R8's merged name for a single made from a callable (mode 2: Single.fromCallable), as the
 * biometric key repository, the main view model and the survey repository build it. Written here
 * in the style of hf.f_2 and df.d_2 because the biometric key repository, which the session manager
 * needs, waits on it.
 */
@Suppress("UNCHECKED_CAST")
class g_2(private val source: Callable<*>, private val mode: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val result: Single<Any> = when (mode) {
            2 -> fromCallable(source as Callable<Any>)
            else -> throw IllegalArgumentException("mode $mode")
        }
        result.subscribe(observer)
    }
}
