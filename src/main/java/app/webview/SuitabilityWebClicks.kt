package app.webview

data class SuitabilityWebClicks(
    val onClickedOn: SuitabilityWebLoadAction,
    val onInvestMelviToClicked: SuitabilityWebAction,
    val onTokenExpired: SuitabilityWebAction,
    val onExitClicked: SuitabilityWebAction,
    val toOverviewClicked: SuitabilityWebAction,
) {
    /**
     * Overrides the generated form only to print "Clicks(" instead of the class name.
     */
    override fun toString(): String =
        "Clicks(onClickedOn=$onClickedOn, onInvestMelviToClicked=$onInvestMelviToClicked, " +
            "onTokenExpired=$onTokenExpired, onExitClicked=$onExitClicked, toOverviewClicked=$toOverviewClicked)"
}
