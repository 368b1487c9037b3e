package N2

import androidx.work.Logger

/** WorkManager's logger under its shortened names: d() is Logger.get(), c is error and g is debug. */
class z_2(private val logger: Logger) {
    fun c(tag: String, message: String, throwable: Throwable) = logger.error(tag, message, throwable)

    fun g(tag: String, message: String) = logger.debug(tag, message)

    companion object {
        @JvmStatic
        fun d(): z_2 = z_2(Logger.get())
    }
}
