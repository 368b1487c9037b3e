/*
 * Error state holding a retrying flag and the subject that receives try-again clicks.
 */
package app.etf.strategy

import io.reactivex.rxjava3.subjects.PublishSubject

internal data class ErrorState(val retrying: Boolean, val tryAgainClicks: PublishSubject<Unit>) : EtfState() {

    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
