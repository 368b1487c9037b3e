package app.dashboard.mapping

import app.dialog.model.DialogModel
import app.ui.ErrorViewState
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Error variant of MelviToState; every field overrides ErrorViewState.
 */
data class MelviToError(
	override val error: DialogModel,
	override val retrying: Boolean,
	override val tryAgainClicks: PublishSubject<Unit>,
) : MelviToState(), ErrorViewState {

	// Printed under the state's short name
	override fun toString(): String =
		"Error(error=$error, retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
