package app.compose

import io.reactivex.rxjava3.subjects.PublishSubject as e_2

/**
 * retrying defaults to true, so callers must pass false explicitly.
 */
data class Error(
    override val topBarTitle: String,
    val retrying: Boolean = true,
    val tryAgainClicks: e_2<Any?>,
) : DepositFormState()
