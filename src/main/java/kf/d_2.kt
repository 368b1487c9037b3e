package kf

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * RxJava's LambdaObserver under its renamed name, built from onNext and onError alone (no completion
 * action): the observer the code subscribes and then keeps as the Disposable of the subscription.
 */
class d_2(onNext: Consumer<in Any>, onError: Consumer<in Throwable>) : Observer<Any>, Disposable {
    private val observer = LambdaObserver<Any>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())

    override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

    override fun onNext(t: Any) = observer.onNext(t)

    override fun onError(e: Throwable) = observer.onError(e)

    override fun onComplete() = observer.onComplete()

    override fun dispose() = observer.dispose()

    override fun isDisposed(): Boolean = observer.isDisposed
}
