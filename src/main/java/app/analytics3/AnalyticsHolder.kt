/*
 * Holds an AnalyticsManager, passed in at construction, as a read-only property.
 */
package app.analytics3

import app.provider2.AnalyticsManager

class AnalyticsHolder(
    val analyticsManager: AnalyticsManager
)
