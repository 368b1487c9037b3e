package gf

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Callable

/** A single made from one source, chosen by mode: 2 fromCallable, 3 create (the source emits through its emitter). */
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
