package app.events

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Runs the app-wide reaction to a failed request (session refresh, PIN confirmation, update or
 * error popups) and then re-emits the error. AuthErrorMapper is the app's handler.
 */
interface GlobalErrorHandler {
    fun handleError(throwable: Throwable): Completable

    /** [showError] false leaves out the generic error message for an error no trigger handles. */
    fun handleError(throwable: Throwable, showError: Boolean): Completable = handleError(throwable)

    fun mapErrorToCompletable(throwable: Throwable, showError: Boolean): Completable = handleError(throwable, showError)

    // The same handling under the other names its callers use.
    fun mapErrorToCompletable(throwable: Throwable): Completable = handleError(throwable)

    fun mapErrorToBase(throwable: Throwable): Completable = handleError(throwable)

    fun onError(throwable: Throwable): Completable = handleError(throwable)

    /** For a Single chain: the handling runs, then the error reaches the Single's subscriber. */
    fun <T : Any> handleSingleError(throwable: Throwable): Single<T> =
        handleError(throwable).andThen(Single.error(throwable))

    /** The retry runs only if the handling completes instead of re-emitting the error. */
    fun <T : Any> handleError(throwable: Throwable, retry: Single<T>): Single<T> =
        handleError(throwable).andThen(retry)
}
