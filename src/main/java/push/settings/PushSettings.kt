package push.settings

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The push settings, built from the application context (AppComponent's provider of kind 3): the
 * graph hands them to app.push.NotificationsRepository, and the settings screen reads whether the
 * user lets the app post notifications.
 */
class PushSettings(val context: Context) {

    /** Whether the app may post notifications (the system's per-app setting). */
    fun areEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
