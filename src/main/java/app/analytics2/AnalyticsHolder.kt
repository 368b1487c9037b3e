/*
 * Holds one AnalyticsManager so other code can reach it through a single shared object.
 */
package app.analytics2

import app.provider2.AnalyticsManager

class AnalyticsHolder(val analyticsManager: AnalyticsManager)
