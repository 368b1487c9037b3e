/*
 * Logs one analytics event when a strategy stop is cancelled. The strategy type is its only
 * parameter and is lowercased first, so inputs such as "Auto" and "AUTO" report the same value.
 */
package invest.analytics

import android.os.Bundle
import app.provider2.AnalyticsManager

class StopCancelledTracker(
    val analytics: AnalyticsManager,
) {
    fun trackStopCancelled(strategyType: String) {
        val params = Bundle().apply {
            putString(PARAM_STRATEGY_TYPE, strategyType.lowercase())
        }
        analytics.logEvent(params, EVENT_IA_STOP_CANCELLED)
    }

    private companion object {
        private const val PARAM_STRATEGY_TYPE = "strategy_type"
        private const val EVENT_IA_STOP_CANCELLED = "ia_stop_cancelled"
    }
}
