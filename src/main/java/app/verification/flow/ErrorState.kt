/*
 * Error screen state that records whether a retry is running and holds the subject that receives
 * try-again taps.
 */
package app.verification.flow

import io.reactivex.rxjava3.subjects.PublishSubject

public data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: PublishSubject<Unit>,
) : VerificationStateDestination() {
    override fun toString(): String = "Error(retrying=" + retrying + ", tryAgainClicks=" + tryAgainClicks + ")"
}
