/*
 * Turns one source into a Completable by mode. The chain is built anew on every subscription, so
 * the action or callable runs once per observer.
 */
package df

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Action
import java.util.concurrent.Callable

/** A completable made from one source, chosen by mode: 2 fromAction, 3 fromCallable, 4 an observable's
 * ignoreElements, 5 a single's ignoreElement. */
@Suppress("UNCHECKED_CAST")
class d_2(private val source: Any, private val mode: Int) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        // Modes outside 2 to 5 throw IllegalArgumentException when subscribed.
        val result: Completable = when (mode) {
            2 -> fromAction(source as Action)
            // The callable's result is dropped; only its return or its exception reaches the
            // observer.
            3 -> fromCallable(source as Callable<*>)
            // Items are discarded, and only completion or error passes on.
            4 -> Observable.wrap(source as ObservableSource<Any>).ignoreElements()
            5 -> Single.wrap(source as SingleSource<Any>).ignoreElement()
            else -> throw IllegalArgumentException("mode $mode")
        }
        result.subscribe(observer)
    }
}
