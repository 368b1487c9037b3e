package app.logging

import timber.log.Timber

/**
 * A Timber tree whose subclasses receive each log call as (priority, tag, throwable, message).
 */
abstract class LogTree : Timber.Tree() {

    protected abstract fun log(priority: Int, tag: String?, t: Throwable?, message: String)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = log(priority, tag, t, message)
}
