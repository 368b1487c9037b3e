/*
 * Error state sharing the presenter's try-again subject; retrying is true after a click.
 */
package torrano

import io.reactivex.rxjava3.subjects.PublishSubject

data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: PublishSubject<Unit>
) : LandingState() {
    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
