/*
 * Forwards log calls to Firebase Crashlytics; isLoggable admits only error-level priorities or
 * higher, and each log call adds a breadcrumb line and records a non-fatal exception.
 */
package app.crashlytics

import android.util.Log
import app.logging.LogTree
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogTree : LogTree() {

    /**
     * Looked up once per instance; the lookup throws when FirebaseApp is not initialized or has no
     * Crashlytics component.
     */
    val crashlytics: FirebaseCrashlytics =
        FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

    override fun isLoggable(priority: Int): Boolean {
        return priority >= Log.ERROR
    }

    override fun log(priority: Int, tag: String?, t: Throwable?, message: String) {
        val combinedMessage = "$priority/$tag: $message"
        crashlytics.log(combinedMessage)

        var toLog = t
        // With no Throwable, a new Exception carrying the message is recorded, so the error still
        // appears as an issue.
        if (toLog == null) {
            toLog = Exception(message)
        }
        crashlytics.recordException(toLog)
    }
}
