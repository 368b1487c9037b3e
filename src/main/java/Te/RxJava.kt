package Te

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

// RxJava 3 members under the renamed names that the first commit calls on live Single, Completable
// and Observable objects; each hands on to the real operator. Callers import Te.*.

/** Single.subscribeOn. */
fun <T : Any> Single<T>.i(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)

/** Single.timeout(timeout, unit, scheduler). */
fun <T : Any> Single<T>.i(timeout: Long, unit: TimeUnit, scheduler: Scheduler): Single<T> = timeout(timeout, unit, scheduler)

/** Single.observeOn. */
fun <T : Any> Single<T>.f(scheduler: Scheduler): Single<T> = observeOn(scheduler)

/** Single.subscribe() with no callbacks. */
fun <T : Any> Single<T>.g(): Disposable = subscribe()

/** Single.toObservable. */
fun <T : Any> Single<T>.j(): Observable<T> = toObservable()

/** Completable.subscribeOn. */
fun Completable.h(scheduler: Scheduler): Completable = subscribeOn(scheduler)

/** Completable.subscribe() with no callbacks. */
fun Completable.e(): Disposable = subscribe()

/** Completable.subscribe(observer). */
fun Completable.f(observer: CompletableObserver) = subscribe(observer)

/** Observable.subscribeOn. */
fun <T : Any> Observable<T>.B(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** Observable.observeOn. */
fun <T : Any> Observable<T>.v(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** Observable.startWithItem. */
fun <T : Any> Observable<T>.x(item: T): Observable<T> = startWithItem(item)

/** Observable.subscribe() with no callbacks. */
fun <T : Any> Observable<T>.y(): Disposable = subscribe()

/** Observable.debounce in milliseconds (the renamed form takes no unit). */
fun <T : Any> Observable<T>.k(timeoutMillis: Long, scheduler: Scheduler): Observable<T> = debounce(timeoutMillis, TimeUnit.MILLISECONDS, scheduler)

/** Observable.subscribe(observer). */
fun <T : Any> Observable<T>.z(observer: Observer<in T>) = subscribe(observer)

/** Subject.onNext. */
fun <T : Any> io.reactivex.rxjava3.subjects.Subject<T>.c(value: T) = onNext(value)

/** ObservableEmitter.onNext. */
fun <T : Any> io.reactivex.rxjava3.core.ObservableEmitter<T>.c(value: T) = onNext(value)

/** Completable.doOnComplete. */
fun Completable.a(onComplete: io.reactivex.rxjava3.functions.Action): Completable = doOnComplete(onComplete)

/** Completable.doOnError. */
fun Completable.c(onError: io.reactivex.rxjava3.functions.Consumer<in Throwable>): Completable = doOnError(onError)

/** Completable.timeout(timeout, unit, scheduler). */
fun Completable.i(timeout: Long, unit: TimeUnit, scheduler: Scheduler): Completable = timeout(timeout, unit, scheduler)

/** Single.subscribe(observer). */
fun <T : Any> Single<T>.a(observer: io.reactivex.rxjava3.core.SingleObserver<in T>) = subscribe(observer)
