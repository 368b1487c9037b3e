/*
 * Wraps one AnalyticsManager and exposes it as a public read-only property.
 */
package app.analytics6

import app.provider2.AnalyticsManager

public class AnalyticsHolder(public val analyticsManager: AnalyticsManager)
