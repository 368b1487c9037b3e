package deposit

import io.reactivex.rxjava3.subjects.PublishSubject as e_2

internal data class ErrorState(
    val retrying: Boolean,
    val tryAgainClicks: e_2<Any>,
) : DepositDialogState() {
    /**
     * As in ContentState, toString drops the suffix and logs Error(...).
     */
    override fun toString(): String = "Error(retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
