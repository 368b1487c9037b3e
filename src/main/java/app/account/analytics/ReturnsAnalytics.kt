/*
 * Maps each returns screen callback to one fixed analytics event name, logged through
 * analyticsManager. Only the two date callbacks can attach a bundle, holding the date's toString
 * text under the key date.
 */
package app.account.analytics

import app.provider2.AnalyticsManager
import app.ui.common.InvestUiUtils
import java.util.Date

class ReturnsAnalytics(
    val analyticsManager: AnalyticsManager
) : DateCallbacks {

    override fun onCleared() {
        analyticsManager.logEvent(null, "my_return_details_next_month_tapped")
    }

    override fun onShown() {
        analyticsManager.logEvent(null, "my_return_net_annual_return_info_tapped")
    }

    override fun onHidden() {
        analyticsManager.logEvent(null, "my_return_details_prev_month_tapped")
    }

    override fun onStartDateSelected(date: Date) {
        analyticsManager.logEvent(
            InvestUiUtils.bundleOf("date" to date.toString()),
            "my_return_month_selected"
        )
    }

    /**
     * A null date still logs the event, just with no bundle, rather than skipping it.
     */
    override fun onEndDateSelected(date: Date?) {
        analyticsManager.logEvent(
            date?.let { InvestUiUtils.bundleOf("date" to it.toString()) },
            "my_return_details_tapped"
        )
    }
}
