package hf

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The single operators that take a function, chosen by mode: 0 flatMap, 1 map, 2 onErrorReturn, 3 onErrorResumeNext.
 * A mode-3 function may answer with the global error handler's Completable: its handling runs, then the error
 * reaches the subscriber (as GlobalErrorHandler.handleSingleError does).
 */
@Suppress("UNCHECKED_CAST")
class f_2(private val source: SingleSource<*>, function: Function<*, *>, private val mode: Int) : Single<Any>() {
    private val function = function as Function<Any, Any>

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val single = wrap(source as SingleSource<Any>)
        val result: Single<Any> = when (mode) {
            0 -> single.flatMap { function.apply(it) as SingleSource<Any> }
            1 -> single.map<Any> { function.apply(it) }
            2 -> single.onErrorReturn { function.apply(it) }
            3 -> single.onErrorResumeNext { error ->
                when (val next = function.apply(error)) {
                    is CompletableSource -> Completable.wrap(next).andThen(Single.error(error))
                    else -> next as SingleSource<Any>
                }
            }
            else -> throw IllegalArgumentException("mode $mode")
        }
        result.subscribe(observer)
    }
}
