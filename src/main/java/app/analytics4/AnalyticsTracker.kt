package app.analytics4

import app.provider2.AnalyticsManager

/**
 * Only wraps an AnalyticsManager; it declares no members.
 */
public class AnalyticsTracker public constructor(
  private val analyticsManager: AnalyticsManager,
)
