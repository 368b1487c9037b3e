/*
 * Holds one AnalyticsManager, passed in at construction and exposed read-only.
 */
package analytics.wrap

import app.provider2.AnalyticsManager

class AnalyticsHolder(val analyticsManager: AnalyticsManager)
