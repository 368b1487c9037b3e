package push.settings

import android.content.Context

/**
 * The push settings that the app graph hands to app.push.NotificationsRepository, built from the
 * application context (AppComponent's provider of kind 3). No caller reads a member of it yet.
 */
class PushSettings(val context: Context)
