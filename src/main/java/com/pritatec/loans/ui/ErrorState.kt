package com.pritatec.loans.ui

import io.reactivex.rxjava3.subjects.PublishSubject as e_2

/**
 * toString prints the name as Error(...) rather than the data class default ErrorState(...).
 */
data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: e_2<Unit>,
) : LoansPreviewState() {

    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
