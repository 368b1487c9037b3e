package analytics

import app.provider2.AnalyticsManager

/** The update screen's analytics: its taps ("update_now_tap" with the force flag, "update_later_tap") go to [tracker]. */
class UpdateAnalytics(val tracker: AnalyticsManager)
