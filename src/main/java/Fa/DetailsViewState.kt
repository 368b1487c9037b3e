package Fa

import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl

/**
 * Exposes contentState's list state through InfoDialogViewState and adds the toolbar title.
 */
class DetailsViewState(val toolbarTitle: NonNullObservableField) : InfoDialogViewState {

    val contentState = ItemListStateImpl()

    override fun getTryAgainClicks() = contentState.tryAgainClicks

    override fun getMessage(): NonNullObservableField = contentState.message

    override fun isVisible(): Boolean = contentState.isVisible

    override fun getBinding() = contentState.binding

    override fun getRefreshClicks() = contentState.refreshClicks

    override fun getBindingData() = contentState.bindingData
    /**
     * Equality and hashCode both use contentState and toolbarTitle. Change them together so equal
     * states keep equal hashes.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is DetailsViewState && other.contentState == contentState && other.toolbarTitle == toolbarTitle)

    override fun hashCode(): Int {
        var result = contentState.hashCode()
        result = 31 * result + toolbarTitle.hashCode()
        return result
    }

    override fun toString(): String = "State(contentState=$contentState, toolbarTitle=$toolbarTitle)"
}
