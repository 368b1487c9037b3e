/*
 * Holds a single AnalyticsManager so it can be passed around as one object.
 */
package analytics2

import app.provider2.AnalyticsManager

class AnalyticsHolder(
    val analyticsManager: AnalyticsManager
)
