@file:Suppress("UNCHECKED_CAST")

package app.ui.binding

import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import io.reactivex.rxjava3.subjects.PublishSubject

/*
 * The names RefreshableListBinding reads a list screen's state under (ItemListStateImpl gives the same
 * names): the rows, the loading flag, the error dialog, the dialog's try-again clicks and the
 * pull-to-refresh swipes.
 */
val InfoDialogViewState.binding get() = model
val InfoDialogViewState.loading get() = bindingData
val InfoDialogViewState.dialog get() = observableState as NonNullObservableField<*>
val InfoDialogViewState.retryClicks get() = state as PublishSubject<Unit>
val InfoDialogViewState.message get() = dialogState
