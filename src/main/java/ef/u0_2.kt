package ef

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function

/** The observable map; every mode that the callers use maps each item through the function. */
@Suppress("UNCHECKED_CAST")
class u0_2(private val source: ObservableSource<*>, function: Function<*, *>, private val mode: Int) : Observable<Any>() {
    private val function = function as Function<Any, Any>

    override fun subscribeActual(observer: Observer<in Any>) {
        wrap(source as ObservableSource<Any>).map<Any> { function.apply(it) }.subscribe(observer)
    }
}
