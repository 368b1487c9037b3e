/*
 * Builds WorkManager workers from a map of worker classes to providers. createWorker finds the
 * first map key that the named class is assignable from, casts that entry's provider output to
 * WorkerComponent, and pulls a repository and a scheduler provider from its dependencies. It then
 * returns a NotificationTokenWorker built from them. With no match it returns null, which
 * WorkManager reads as this factory declining the class.
 */
package app.push.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import app.push.PushRepository
import app.worker.WorkerComponent
import app.scheduler.SchedulerProvider
import com.pritatec.push.notifications.NotificationTokenWorker

class NotificationWorkerFactory(@JvmField val workerFactories: Map<out Class<out ListenableWorker>, Provider<*>>) :
    WorkerFactory() {

    @Throws(ClassNotFoundException::class)
    override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
    ): ListenableWorker? {

        // Class.forName runs once per entry and throws ClassNotFoundException for an unknown name;
        // a key equal to the named class, or any subclass of it, matches.
        workerFactories.entries.find {
            Class.forName(workerClassName)
                    .isAssignableFrom(it.key)
        }?.value?.let {


            // Any match yields a NotificationTokenWorker whichever key matched, and each cast
            // throws ClassCastException on another type.
            val workerDependencies = (it.get() as WorkerComponent).workerDependencies

            val repository = workerDependencies.repositoryProvider.get() as PushRepository
            val schedulerProvider = workerDependencies.schedulerProviderProvider.get() as SchedulerProvider



            return NotificationTokenWorker(
                    repository,
                    schedulerProvider,
                    appContext,
                    workerParameters
            )

        }

        return null
    }

}
