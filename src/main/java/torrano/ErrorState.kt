package torrano

import io.reactivex.rxjava3.subjects.PublishSubject as e_2

/**
 * retrying is false for a fresh failure and true after a try-again click.
 */
data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: e_2<Unit>
) : LandingState() {
    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
