/*
 * A failed-load screen state holding whether a retry is running and the subject that receives
 * try-again clicks.
 */
package com.pritatec.money.ui

import io.reactivex.rxjava3.subjects.PublishSubject

internal data class ErrorState(val retrying: Boolean, val tryAgainClicks: PublishSubject<Unit>) : FundsTabEvent() {

    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
