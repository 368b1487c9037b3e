package loading

/** An observable as a switchMap or flatMap function hands it on (the first commit casts merged callbacks' results to it). */
typealias LoadResult = io.reactivex.rxjava3.core.ObservableSource<*>
