/*
 * Picks one RxJava completable operator by mode number. On each subscription it builds the chain
 * from source and other and subscribes the observer to it. Each source and other are cast to the
 * types that mode needs, so a wrong pairing fails with a ClassCastException only when subscribed,
 * not when built.
 */
package df

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * The completable operators, chosen by mode: 0 andThen (source, next), 2 doOnError (source, consumer),
 * 3 observeOn (source, scheduler), 4 onErrorComplete (source, predicate), 5 onErrorResumeNext (source, function),
 * 7 flatMapCompletable of an observable (source, function), 8 flatMapCompletable of a single (source, function).
 */
@Suppress("UNCHECKED_CAST")
class b_2(private val mode: Int, private val source: Any, private val other: Any) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        // Modes 1, 6 and any number not listed reach else and throw IllegalArgumentException here,
        // when subscribed.
        val result: Completable = when (mode) {
            0 -> wrap(source as CompletableSource).andThen(other as CompletableSource)
            // The consumer only looks at the error, which still goes on to the observer.
            2 -> wrap(source as CompletableSource).doOnError { (other as Consumer<Any>).accept(it) }
            3 -> wrap(source as CompletableSource).observeOn(other as Scheduler)
            // A true from the predicate turns the error into completion; a false lets it through.
            4 -> wrap(source as CompletableSource).onErrorComplete { (other as Predicate<Any>).test(it) }
            5 -> wrap(source as CompletableSource).onErrorResumeNext { (other as Function<Any, Any>).apply(it) as CompletableSource }
            // The function must give a CompletableSource for each item, or the cast fails.
            7 -> Observable.wrap(source as ObservableSource<Any>).flatMapCompletable { (other as Function<Any, Any>).apply(it) as CompletableSource }
            8 -> Single.wrap(source as SingleSource<Any>).flatMapCompletable { (other as Function<Any, Any>).apply(it) as CompletableSource }
            else -> throw IllegalArgumentException("mode $mode")
        }
        // Each subscription gets a new chain, so the source runs once per observer.
        result.subscribe(observer)
    }
}
