package invest.analytics

import app.provider2.AnalyticsManager

/**
 * Holds the AnalyticsManager that the strategy screens log their events through.
 */
class AnalyticsHolder(
    val analytics: AnalyticsManager,
) {
    /** The same manager under the name the filter and portfolio screens log through. */
    val tracker: AnalyticsManager get() = analytics
}
