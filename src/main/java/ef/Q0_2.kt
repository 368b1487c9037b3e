package ef

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function

/** One value mapped to an observable (the scalar flatMap) and that observable's items. */
@Suppress("UNCHECKED_CAST")
class Q0_2(private val mode: Int, private val value: Any, function: Function<*, *>) : Observable<Any>() {
    private val function = function as Function<Any, Any>

    override fun subscribeActual(observer: Observer<in Any>) {
        wrap(function.apply(value) as ObservableSource<Any>).subscribe(observer)
    }
}
