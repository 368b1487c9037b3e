package app.sms

import analytics.SmsSource
import androidx.core.os.bundleOf
import app.provider2.AnalyticsManager
import java.util.Locale

/**
 * Analytics of the SMS two-factor screens; [tracker] logs the events.
 */
class SmsAnalytics(val tracker: AnalyticsManager) {
    /**
     * Logged when the SMS code entry opens, with where the flow started.
     */
    fun track(source: SmsSource) {
        tracker.logEvent(bundleOf("source" to source.name.lowercase(Locale.ROOT)), "enter_sms_code_screen")
    }
}
