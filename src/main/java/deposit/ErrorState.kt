/*
 * Dialog error state: a retrying flag plus the subject that try-again clicks are pushed into.
 */
package deposit

import io.reactivex.rxjava3.subjects.PublishSubject

internal data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: PublishSubject<Any>,
) : DepositDialogState() {
    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
