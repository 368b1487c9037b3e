/*
 * Error state for the portfolio screen: a retrying flag plus the subject that carries try-again
 * clicks.
 */
package account.portfolio

import io.reactivex.rxjava3.subjects.PublishSubject

data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: PublishSubject<Unit>,
) : LoansSortValue() {
    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
