package analytics7

import app.provider2.AnalyticsManager

/** Holds the AnalyticsManager for the screens the app graph hands it to (ServiceFactory index 29). */
class AnalyticsHolder(val analyticsManager: AnalyticsManager)
