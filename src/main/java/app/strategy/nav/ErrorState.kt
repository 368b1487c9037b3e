package app.strategy.nav

/**
 * Error state of the portfolios screen.
 *
 * @param retrying Set to true after the user clicked the 'Try again' button.
 * @param tryAgainClicks Clicks on the 'Try again' button.
 */
data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
) : PortfolioState() {
    /**
     * Printed as Error(...) rather than the class name, listing both fields.
     */
    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
