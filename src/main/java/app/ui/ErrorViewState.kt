package app.ui

import app.dialog.model.DialogModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The error state of a screen: the error to show, whether a retry is already running, and the
 * subject that the try-again button feeds.
 */
interface ErrorViewState {
    val error: DialogModel
    val retrying: Boolean
    val tryAgainClicks: PublishSubject<Unit>
}
