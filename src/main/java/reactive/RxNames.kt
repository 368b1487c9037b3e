package reactive

// RxJava's source types under the names the first commit casts its merged callbacks' results to.

/** A completable as a flatMapCompletable function hands it on. */
typealias AuthCompletable = io.reactivex.rxjava3.core.CompletableSource

/** A single as a flatMap function hands it on. */
typealias ValueSingle = io.reactivex.rxjava3.core.SingleSource<*>

typealias ObservableSource<T> = io.reactivex.rxjava3.core.ObservableSource<T>

typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
