/*
 * Error state of the loans return screen: whether a retry runs, and the subject that carries
 * try-again clicks.
 */
package app.account.distribution

import io.reactivex.rxjava3.subjects.PublishSubject

data class LoansReturnError(
    val retrying: Boolean,
    val tryAgainClicks: PublishSubject<Unit>
) : LoansFilterValue() {

    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
