/*
 * Holds an AnalyticsManager as its only property, with no behaviour of its own.
 */
package app.account2

import app.provider2.AnalyticsManager

class AnalyticsHolder(
    val analyticsManager: AnalyticsManager
)
