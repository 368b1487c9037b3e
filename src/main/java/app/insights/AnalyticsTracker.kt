package app.insights

import app.provider2.AnalyticsManager

/** Holds the AnalyticsManager for the screens the app graph hands it to (ServiceFactory index 12). */
class AnalyticsTracker(val analyticsManager: AnalyticsManager)
