package app.bonds2

import app.dialog.model.DialogModel
import app.ui.ErrorViewState
import io.reactivex.rxjava3.subjects.PublishSubject

class ErrorState(
    override val tryAgainClicks: PublishSubject<Unit>,
    override val retrying: Boolean = true,
) : BondsUiState(), ErrorViewState {
    override val error: DialogModel
        get() = DialogModel.DEFAULT

    /**
     * With error fixed to DEFAULT, two ErrorStates are equal exactly when they share one
     * tryAgainClicks subject and the same retrying flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        return error == other.error && retrying == other.retrying && tryAgainClicks == other.tryAgainClicks
    }

    /**
     * retrying is part of equals, so including it in the hash keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = (error.hashCode() * 31 + retrying.hashCode()) * 31 + tryAgainClicks.hashCode()

    override fun toString(): String = "Error(error=$error, retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
