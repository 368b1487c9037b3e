/*
 * Bridges RxJava callbacks to two consumers for both single and observable sources. The upstream
 * reference holds the subscription, and every terminal event overwrites it with the disposed
 * marker. So isDisposed turns true after success, error or completion, as well as after dispose.
 * onNext stops delivering once disposed. A consumer failure in onNext disposes upstream and is
 * rerouted to onError. Failures inside the terminal consumers go to the global RxJava error
 * handler.
 */
package observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/**
 * RxJava's consumer observer (ConsumerSingleObserver for a single, LambdaObserver for an observable):
 * hands each value to onSuccess and the error to onError, and is the Disposable of its subscription
 * (also named kf.d_2, the observable form built from onNext and onError).
 */
class CallbackObserver<T : Any>(private val onSuccess: Consumer<in T>, private val onError: Consumer<in Throwable>) :
    Observer<T>, SingleObserver<T>, Disposable {
    private val upstream = AtomicReference<Disposable>()

    override fun onSubscribe(d: Disposable) {
        // setOnce keeps only the first disposable; a second one is disposed and reported as a
        // protocol violation.
        DisposableHelper.setOnce(upstream, d)
    }

    override fun onSuccess(t: T) {
        upstream.lazySet(DisposableHelper.DISPOSED)
        try {
            onSuccess.accept(t)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            // A single has already ended here, so the failure has nowhere to go but the global
            // handler.
            RxJavaPlugins.onError(e)
        }
    }

    override fun onNext(t: T) {
        if (isDisposed) return
        try {
            onSuccess.accept(t)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            upstream.get()?.dispose()
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        upstream.lazySet(DisposableHelper.DISPOSED)
        try {
            onError.accept(e)
        } catch (inner: Throwable) {
            Exceptions.throwIfFatal(inner)
            // Keeps both the original error and the handler's own failure in one report.
            RxJavaPlugins.onError(CompositeException(e, inner))
        }
    }

    override fun onComplete() {
        upstream.lazySet(DisposableHelper.DISPOSED)
    }

    override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED
}
