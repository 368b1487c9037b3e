package com.pritatec.push.notifications

import io.reactivex.rxjava3.core.Single
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import support.util.g_2
import hf.f_2
import hf.j_2
import app.push.PushRepository
import app.scheduler.SchedulerProvider

/**
 * This needs a worker factory that supplies the repository and schedulers. A plain Context and
 * WorkerParameters constructor is not available.
 */
class NotificationTokenWorker(
    val repository: PushRepository,
    val schedulers: SchedulerProvider,
    appContext: Context,
    workerParameters: WorkerParameters
) : RxWorker(appContext, workerParameters) {

    // Uses the token passed in the input data, if any
    private val tokenSingle: Single<*> =
        inputData.getString(KEY_TOKEN)?.run {
            g_2(java.util.concurrent.Callable { this }, 2)
        } ?: j_2<Any> { emitter ->
            // Without one (the upload queued after a login), the install's current messaging token is uploaded.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) emitter.onSuccess(task.result) else emitter.onError(IllegalStateException())
            }
        }

    /**
     * Registers the token, then reports success. The other branch reports retry, so WorkManager
     * runs it again later.
     */
    override fun createWork(): Single<ListenableWorker.Result> {
        val registration = df.b_2(8, tokenSingle, io.reactivex.rxjava3.functions.Function { token: String ->
            repository.registerNotificationToken(token)
        })
        val completion = df.o_2(registration, io.reactivex.rxjava3.functions.Supplier { ListenableWorker.Result.success() }, null)
        @Suppress("UNCHECKED_CAST")
        return f_2(completion, io.reactivex.rxjava3.functions.Function<Throwable, Any> { ListenableWorker.Result.retry() }, 2) as Single<ListenableWorker.Result>
    }

    companion object {
        /**
         * Input data key for the token. Without it, the messaging token is asked for; its failure
         * fails the token single with IllegalStateException.
         */
        const val KEY_TOKEN = "NotificationTokenWorker.KEY_TOKEN"
    }
}
