/*
 * An error value that also satisfies ErrorViewState; LandingCallbacks mode 0 builds one with
 * retrying set and the view model's load requests as its try-again stream.
 */
package app.melvito.main

import app.dialog.model.DialogModel
import events.EventSubject
import app.ui.ErrorViewState

/** Error state of the landing screen. */
data class ErrorState(
    override val error: DialogModel,
    override val retrying: Boolean,
    override val tryAgainClicks: EventSubject<Unit>,
) : CombinedState(), ErrorViewState {
    /**
     * These three are plain aliases: each reads the same value as its overridden property.
     */
    val tryAgainClicksSubject: EventSubject<Unit>
            get() = tryAgainClicks
    val errorModel: DialogModel
        get() = error
    val isRetrying: Boolean
        get() = retrying

    override fun toString(): String =
        "Error(error=$error, retrying=$retrying, tryAgainClicks=$tryAgainClicks)"
}
