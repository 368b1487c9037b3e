package work

import androidx.work.Configuration
import workconfig.WorkConfigurationBuilder

/** WorkManager's Configuration built from App's builder (its worker factory, when one is set). */
fun WorkConfiguration(builder: WorkConfigurationBuilder): Configuration {
    val real = Configuration.Builder()
    builder.workerFactory?.let { real.setWorkerFactory(it) }
    return real.build()
}
