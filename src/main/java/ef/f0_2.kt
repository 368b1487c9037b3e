package ef

/** RxJava's ObservableObserveOn, as the type of an observeOn result (Te's v) that the callers keep. */
typealias f0_2 = io.reactivex.rxjava3.core.Observable<out Any>
