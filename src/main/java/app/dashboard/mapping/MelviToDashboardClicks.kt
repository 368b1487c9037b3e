/*
 * Bundles the dashboard's click handlers so the UI receives them as one value; all but onFaqClick
 * take one argument, and onFaqClick takes none. Data-class equality compares each handler with its
 * own equals, so two bundles match only when their handlers do.
 */
package app.dashboard.mapping

data class MelviToDashboardClicks(
    val onDepositClick: (Any?) -> Any?,
    val onWithdrawClick: (Any?) -> Any?,
    val onAddFundsClick: (Any?) -> Any?,
    val onDepositBlockedClick: (Any?) -> Any?,
    val onTransactionsClick: (Any?) -> Any?,
    val onFaqClick: () -> Any?,
    val onInfoClick: (Any?) -> Any?,
    val onNotificationDismissClicked: (Any?) -> Any?,
    val onNotificationCollapseClicked: (Any?) -> Any?,
    val onNotificationExpandClicked: (Any?) -> Any?,
    val onNotificationClicked: (Any?) -> Any?
) {

    /**
     * Replaces the generated string with a shorter label; each handler prints through its own
     * toString.
     */
    override fun toString() = "Clicks(onDepositClick=$onDepositClick, onWithdrawClick=$onWithdrawClick, " +
            "onAddFundsClick=$onAddFundsClick, onDepositBlockedClick=$onDepositBlockedClick, " +
            "onTransactionsClick=$onTransactionsClick, onFaqClick=$onFaqClick, onInfoClick=$onInfoClick, " +
            "onNotificationDismissClicked=$onNotificationDismissClicked, " +
            "onNotificationCollapseClicked=$onNotificationCollapseClicked, " +
            "onNotificationExpandClicked=$onNotificationExpandClicked, " +
            "onNotificationClicked=$onNotificationClicked)"
}
