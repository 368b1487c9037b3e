package ef

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** The observable doOnSubscribe: runs the consumer with the upstream Disposable when an observer subscribes. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun J_2(source: ObservableSource<*>, onSubscribe: Consumer<in Disposable>): Observable<Any> =
    Observable.wrap(source as ObservableSource<Any>).doOnSubscribe(onSubscribe)
