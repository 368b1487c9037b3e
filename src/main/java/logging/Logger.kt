package logging

import timber.log.Timber

/**
 * The app's log facade. Every call hands on to Timber, whose planted trees (App plants the
 * CrashlyticsLogTree) report warnings and errors. Callers reach it as Logger, directly or through
 * instance, logger, log, shared, tree or Log.
 */
abstract class LogWriter {

    fun e(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun e(message: String) = Timber.e(message)

    fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun logError(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun logFailure(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun report(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    fun w(message: String) = Timber.w(message)

    fun warn(message: String) = Timber.w(message)

    fun logWarning(throwable: Throwable?, message: String) = Timber.w(throwable, message)

    fun d(throwable: Throwable) = Timber.d(throwable)

    fun log(message: String) = Timber.i(message)

    fun logMessage(message: String) = Timber.i(message)
}

object Logger : LogWriter() {
    @JvmField val instance: Logger = this
    @JvmField val logger: Logger = this
    @JvmField val shared: Logger = this
    @JvmField val tree: Logger = this
    @JvmField val log: Logger = this
    @JvmField val Log: Logger = this
}
