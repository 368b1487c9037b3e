/*
 * Loans preview error state: whether a retry is running, plus the subject that receives try-again
 * clicks.
 */
package com.pritatec.loans.ui

import io.reactivex.rxjava3.subjects.PublishSubject

data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: PublishSubject<Unit>,
) : LoansPreviewState() {

    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
