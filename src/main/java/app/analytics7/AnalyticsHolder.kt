/*
 * Holds one AnalyticsManager and exposes it as a read-only property.
 */
package app.analytics7

import app.provider2.AnalyticsManager

class AnalyticsHolder(val analyticsManager: AnalyticsManager)
