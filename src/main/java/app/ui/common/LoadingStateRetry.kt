package app.ui.common

import app.dialog.model.InfoDialogViewState
import io.reactivex.rxjava3.core.Observable

/**
 * Runs the load again, dropping the failed run, each time the screen's error view is tapped to try
 * again ([InfoDialogViewState.getState]) or the list is swiped to refresh ([InfoDialogViewState.getDialogState]).
 */
fun <T : Any> Observable<T>.withLoadingState(state: InfoDialogViewState): Observable<T> =
    retryOnReasonsFromObservable(state.state as Observable<*>, state.dialogState as Observable<*>)
