/*
 * Wraps a BehaviorSubject and forwards every Subject call to it, so a new subscriber gets the
 * latest value and then later ones. value and E read the same current value, which is null before
 * any emission unless D seeded one; c is the same as onNext.
 */
package of

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * RxJava's BehaviorSubject under its renamed name, handing every call on to a real
 * BehaviorSubject: c = onNext, E = getValue, D = createDefault.
 */
class b_2<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Subject<T>() {
    /**
     * The public constructor starts empty; only D starts with a value.
     */
    constructor() : this(BehaviorSubject.create())

    val value: T? get() = subject.value

    fun c(value: T) = subject.onNext(value)

    fun E(): T? = subject.value

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    /**
     * Subscribing to the wrapper subscribes the observer straight to the inner subject.
     */
    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> create(): b_2<T> = b_2()

        @JvmStatic
        fun <T : Any> D(defaultValue: T): b_2<T> = b_2(BehaviorSubject.createDefault(defaultValue))
    }
}
