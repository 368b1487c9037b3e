/*
 * Builds the fallback for a failed key-pair Single by combining the repository's key deletion with
 * a Single that fails with the same error; both entry points share one path.
 */
package biometry

import app.biometric.BiometricKeyRepository
import app.scheduler.SchedulerProvider
import Te.*

internal class BiometryErrorHandler(
    private val manager: BiometricKeyRepository,
    private val schedulers: SchedulerProvider
) : (Throwable) -> io.reactivex.rxjava3.core.Single<*>, io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<*>> {

    // Delegates to invoke, so RxJava callers and Kotlin callers get the same Single.
    override fun apply(error: Throwable): io.reactivex.rxjava3.core.Single<*> = invoke(error)

    override fun invoke(error: Throwable): io.reactivex.rxjava3.core.Single<*> {
        val deleteKey = manager.deleteKey().h(schedulers.ioScheduler())
        return hf.c_2(0, io.reactivex.rxjava3.core.Single.error<Any>(error), deleteKey)
    }
}
