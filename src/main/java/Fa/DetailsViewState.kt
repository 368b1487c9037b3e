/*
 * Screen state for the pending payment details dialog: a toolbar title, plus an ItemListStateImpl
 * that every InfoDialogViewState getter delegates to.
 */
package Fa

import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl

class DetailsViewState(val toolbarTitle: NonNullObservableField<String>) : InfoDialogViewState {

    val contentState = ItemListStateImpl()

    override fun getState() = contentState.state

    override fun getModel() = contentState.model

    override fun isVisible(): Boolean = contentState.isVisible

    override fun getObservableState() = contentState.observableState

    override fun getDialogState() = contentState.dialogState

    override fun getBindingData() = contentState.bindingData
    /**
     * Two states are equal when they are the same object, or hold equal content states and equal
     * title fields; hashCode mixes the same two values, so equal states hash alike.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is DetailsViewState && other.contentState == contentState && other.toolbarTitle == toolbarTitle)

    override fun hashCode(): Int {
        var result = contentState.hashCode()
        result = 31 * result + toolbarTitle.hashCode()
        return result
    }

    override fun toString(): String = "State(contentState=$contentState, toolbarTitle=$toolbarTitle)"
}
