/*
 * Wraps an AnalyticsManager so it can be passed around as one read-only holder.
 */
package app.analytics5

import app.provider2.AnalyticsManager

class AnalyticsHolder(val analyticsManager: AnalyticsManager)
