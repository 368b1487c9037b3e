/*
 * Turns a section tap into one analytics event whose bundle carries the tapped section string
 * under the key section_tapped.
 */
package app.account.analytics

import app.provider2.AnalyticsManager
import app.ui.common.InvestUiUtils

class InvestmentsAnalytics(
    val analyticsManager: AnalyticsManager
) : StringCallback {

    override fun onTextEntered(section: String) {
        analyticsManager.logEvent(
            InvestUiUtils.bundleOf("section_tapped" to section),
            "my_investments_section_tapped"
        )
    }
}
