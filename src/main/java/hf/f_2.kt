package hf

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** The single operators that take a function, chosen by mode: 0 flatMap, 1 map, 2 onErrorReturn, 3 onErrorResumeNext. */
@Suppress("UNCHECKED_CAST")
class f_2(private val source: SingleSource<*>, function: Function<*, *>, private val mode: Int) : Single<Any>() {
    private val function = function as Function<Any, Any>

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val single = wrap(source as SingleSource<Any>)
        val result: Single<Any> = when (mode) {
            0 -> single.flatMap { function.apply(it) as SingleSource<Any> }
            1 -> single.map<Any> { function.apply(it) }
            2 -> single.onErrorReturn { function.apply(it) }
            3 -> single.onErrorResumeNext { function.apply(it) as SingleSource<Any> }
            else -> throw IllegalArgumentException("mode $mode")
        }
        result.subscribe(observer)
    }
}
