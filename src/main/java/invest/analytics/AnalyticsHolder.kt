package invest.analytics

import app.provider2.AnalyticsManager

/**
 * Keeps an AnalyticsManager reference private to this holder.
 */
internal class AnalyticsHolder(
    private val analytics: AnalyticsManager,
)
