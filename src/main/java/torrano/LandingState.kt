package torrano

/** What the ETF landing screen shows: loading, an error with its try-again clicks, or the content. */
sealed class LandingState

/** Shown first and again on each refresh, until the landing data arrive or fail. */
object LoadingState : LandingState() {
    override fun toString(): String = "Loading"
}
