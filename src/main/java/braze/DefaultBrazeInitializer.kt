package braze

import android.content.Context

/**
 * The app's Braze set-up. App subscribes Braze's in-app message manager to its events with this
 * [context] once the SDK's logging is set.
 */
class DefaultBrazeInitializer(val context: Context) : BrazeInitializer
