package Te

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleSource

// RxJava's Observable operators under the shrinker's names that the view models call (beside RxJava.kt).

/** flatMapSingle: maps each item to a single and emits the singles' results as they arrive. */
fun <T : Any, R : Any> Observable<T>.p(mapper: (T) -> SingleSource<out R>): Observable<R> = flatMapSingle(mapper)
