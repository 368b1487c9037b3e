/*
 * Sends exactly one analytics event per call through the injected manager, picked by the isWelcome
 * flag.
 */
package overview

import androidx.core.os.bundleOf
import app.provider2.AnalyticsManager

class OverviewAnalytics(
    val analyticsManager: AnalyticsManager,
) {
    fun trackOverviewEvent(isWelcome: Boolean) {
        if (isWelcome) {
            bundleOf("product" to "loans").let {
                analyticsManager.logEvent(it, "overview_welcome")
            }
        } else {
            // Only the welcome event carries a parameter bundle; this one passes null.
            analyticsManager.logEvent(null, "overview_loans_tapped")
        }
    }
}
