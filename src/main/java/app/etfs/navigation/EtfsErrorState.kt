/*
 * Error screen state carrying the dialog to show, whether a retry is under way, and the subject
 * that try-again taps are pushed into.
 */
package app.etfs.navigation

import app.dialog.model.DialogModel

import app.ui.ErrorViewState

import io.reactivex.rxjava3.subjects.PublishSubject

data class EtfsErrorState(
    override val error: DialogModel = DialogModel.ALTERNATE,
    override val retrying: Boolean,
    override val tryAgainClicks: PublishSubject<Unit>
) : EtfsState(), ErrorViewState {

    override fun toString(): String =
        "Error(error=$error, retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
