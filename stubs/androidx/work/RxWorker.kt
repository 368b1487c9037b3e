package androidx.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Stand-in for RxWorker of androidx.work:work-rxjava3, which the registries here do not serve: a worker whose
 * work is the RxJava 3 Single of [createWork], subscribed on the worker's background executor; its result (or
 * error) completes the work, and a stopped work disposes the subscription.
 */
abstract class RxWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    abstract fun createWork(): Single<Result>

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val disposable = createWork()
            .subscribeOn(Schedulers.from(backgroundExecutor))
            .subscribe({ completer.set(it) }, { completer.setException(it) })
        completer.addCancellationListener({ disposable.dispose() }, c)
        "RxWorker"
    }

    companion object {
        /** The executor that runs a task at once on the calling thread (the library's INSTANT_EXECUTOR). */
        @JvmField
        val c: Executor = Executor { it.run() }
    }
}
