package support.util

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Callable

/**
 * R8's merged name for a single made from one source, chosen by mode: 2 Single.fromCallable (a callable),
 * 3 Single.create (the source emits through its emitter), as the biometric key repository, the main view
 * model, the session manager and the survey repository build it (also named gf.g_2 and CallableSingle).
 * Written here in the style of hf.f_2 and df.d_2.
 */
@Suppress("UNCHECKED_CAST")
class g_2(private val source: Any, private val mode: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val result: Single<Any> = when (mode) {
            2 -> fromCallable(source as Callable<Any>)
            3 -> create(source as SingleOnSubscribe<Any>)
            else -> throw IllegalArgumentException("mode $mode")
        }
        result.subscribe(observer)
    }
}
