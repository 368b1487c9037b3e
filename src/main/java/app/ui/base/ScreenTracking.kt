package app.ui.base

import androidx.core.os.bundleOf
import app.provider2.AnalyticsManager

/**
 * Reports that a screen was shown, as analytics' screen_view event with the screen's name and, where
 * the caller knows it, its class.
 */
fun AnalyticsManager.trackScreen(screenClass: String?, screenName: String) {
    logEvent(bundleOf("screen_name" to screenName, "screen_class" to screenClass), "screen_view")
}

/** A screen view reported by name only. */
fun AnalyticsManager.logScreenView(screenName: String) = trackScreen(null, screenName)
