/*
 * Holds the callbacks the suitability web view fires; as a data class its equality compares the
 * function objects held, which for the action classes shown means identity.
 */
package app.webview

data class SuitabilityWebClicks(
    val onClickedOn: (Any?) -> Unit,
    val onInvestMelviToClicked: () -> Any?,
    val onTokenExpired: () -> Any?,
    val onExitClicked: () -> Any?,
    val toOverviewClicked: () -> Any?,
) {
    override fun toString(): String =
        "Clicks(onClickedOn=$onClickedOn, onInvestMelviToClicked=$onInvestMelviToClicked, " +
            "onTokenExpired=$onTokenExpired, onExitClicked=$onExitClicked, toOverviewClicked=$toOverviewClicked)"
}
