package ef

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/** RxJava's ObservableHide: the source's items and terminal events, with the source's identity hidden. */
@Suppress("UNCHECKED_CAST")
class Z0_2(private val source: ObservableSource<*>) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        wrap(source as ObservableSource<Any>).hide().subscribe(observer)
    }
}
