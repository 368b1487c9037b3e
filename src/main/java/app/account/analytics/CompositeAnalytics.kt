/*
 * Bundles the investments and returns analytics behind one object that implements both callback
 * interfaces. The text callback goes to investments and the date callbacks go to returns, each
 * call returning what the delegate returns, so nothing is logged here directly.
 */
package app.account.analytics

import app.provider2.AnalyticsManager
import java.util.Date

class CompositeAnalytics(
    val analyticsManager: AnalyticsManager,
    val investments: StringCallback,
    val returns: DateCallbacks
) : StringCallback, DateCallbacks {

    // region: StringCallback
    override fun onTextEntered(section: String) = investments.onTextEntered(section)
    // endregion

    // region: DateCallbacks
    override fun onCleared() = returns.onCleared()
    override fun onShown() = returns.onShown()
    override fun onHidden() = returns.onHidden()
    override fun onStartDateSelected(date: Date) = returns.onStartDateSelected(date)
    override fun onEndDateSelected(date: Date?) = returns.onEndDateSelected(date)
    // endregion
}
