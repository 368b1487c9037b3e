/*
 * A Single that adds one RxJava peek callback to source, chosen by mode, and passes every signal
 * on to the observer.
 */
package hf

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer

/** The single peek operators, chosen by mode: 0 doOnError, 1 doOnSubscribe, 2 doOnSuccess. */
@Suppress("UNCHECKED_CAST")
class d_2(private val source: SingleSource<*>, consumer: Consumer<*>, private val mode: Int) : Single<Any>() {
    /**
     * Cast once, so the accepts below take any value.
     */
    private val consumer = consumer as Consumer<Any>

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val single = wrap(source as SingleSource<Any>)
        val result: Single<Any> = when (mode) {
            // The consumer sees the error before the observer does; if it throws, a composite
            // error is passed on instead.
            0 -> single.doOnError { consumer.accept(it) }
            // This consumer receives the subscription's Disposable, not a value.
            1 -> single.doOnSubscribe { consumer.accept(it) }
            2 -> single.doOnSuccess { consumer.accept(it) }
            else -> throw IllegalArgumentException("mode $mode")
        }
        result.subscribe(observer)
    }
}
