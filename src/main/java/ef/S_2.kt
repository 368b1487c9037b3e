/*
 * Wraps a source so that each subscription gets only the items the predicate accepts; errors and
 * completion pass through as they are.
 */
package ef

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Predicate

/** The observable filter: only items that the predicate accepts pass. */
@Suppress("UNCHECKED_CAST")
class S_2(private val source: ObservableSource<*>, predicate: Predicate<*>, private val mode: Int) : Observable<Any>() {
    private val predicate = predicate as Predicate<Any>

    override fun subscribeActual(observer: Observer<in Any>) {
        // A predicate that throws ends the stream with that error.
        wrap(source as ObservableSource<Any>).filter { predicate.test(it) }.subscribe(observer)
    }
}
