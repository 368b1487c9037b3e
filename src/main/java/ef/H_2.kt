/*
 * Wraps a source so that each subscription runs the caller's callbacks as events pass, then
 * forwards every event to the subscriber unchanged.
 */
package ef

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** The observable peek (doOnEach): onNext, onError and onComplete callbacks around the source. */
@Suppress("UNCHECKED_CAST")
class H_2(
    private val source: ObservableSource<*>,
    onNext: Consumer<*>,
    private val onError: Consumer<in Throwable>,
    private val onComplete: Action,
) : Observable<Any>() {
    private val onNext = onNext as Consumer<Any>

    override fun subscribeActual(observer: Observer<in Any>) {
        // Each subscription builds a fresh chain, so the callbacks run once per subscriber, and
        // onNext runs before the item reaches the observer.
        wrap(source as ObservableSource<Any>).doOnNext { onNext.accept(it) }.doOnError(onError).doOnComplete(onComplete).subscribe(observer)
    }

}
