/*
 * Holds a single AnalyticsManager reference as one value.
 */
package app.analytics

import app.provider2.AnalyticsManager

class AnalyticsHolder(
    val analyticsManager: AnalyticsManager
)
