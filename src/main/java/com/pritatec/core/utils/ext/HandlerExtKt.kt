package com.pritatec.core.utils.ext

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import logging.Logger

/**
 * Safely posts a delayed action on the given [Handler].
 *
 * Any exception thrown while posting is caught and logged.
 *
 * @param handler The [Handler] on which to post the delayed runnable.
 * @param timeout The delay in milliseconds before the runnable is executed.
 * @param action The action to perform after the delay.
 */
fun postDelayedSafely(
        handler: Handler,
        timeout: Long,
        action: () -> Unit
) {
    try {
        // Only posting is guarded. An exception thrown by action when it later runs is not caught
        // here.
        handler.postDelayed(Runnable { action() }, timeout)
    } catch (exception: Exception) {
        Logger.instance.e(exception, "Call of safeDelayed failed.")
    }
}

/** The same, called on the handler it posts to (another JVM name, as its JVM signature is the one above). */
@JvmName("postDelayedSafelyOnHandler")
fun Handler.postDelayedSafely(
        timeout: Long,
        action: () -> Unit
) = postDelayedSafely(this, timeout, action)

/**
 * Convenience extension for [Fragment] to safely post a delayed action on the main thread.
 *
 * @param timeout The delay in milliseconds.
 * @param action The action to perform after the delay.
 */
fun Fragment.postDelayedSafely(
        timeout: Long,
        action: () -> Unit
) {
    // This always posts to the main looper, whatever thread calls it. The fragment itself is not
    // used.
    postDelayedSafely(mainHandler, timeout, action)
}

/**
 * This is created once and shared by every caller of the extension.
 */
val mainHandler = Handler(Looper.getMainLooper())
