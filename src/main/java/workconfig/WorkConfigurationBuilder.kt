package workconfig

import androidx.work.WorkerFactory

/**
 * WorkManager's Configuration.Builder as App fills it: only the worker factory is set. The int is the
 * tag R8 gave the merged constructor; it selects nothing.
 */
class WorkConfigurationBuilder(@Suppress("UNUSED_PARAMETER") tag: Int) {
    var workerFactory: WorkerFactory? = null
}
