/*
 * Failed-load form state. retrying defaults to true, and tryAgainClicks publishes each retry tap.
 */
package app.compose

import io.reactivex.rxjava3.subjects.PublishSubject

data class Error(
    override val topBarTitle: String,
    val retrying: Boolean = true,
    val tryAgainClicks: PublishSubject<Any?>,
) : DepositFormState()
