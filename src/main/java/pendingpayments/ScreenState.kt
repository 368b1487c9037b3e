package pendingpayments

import androidx.databinding.ObservableField as h_2
import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import java.util.Date

/**
 * Screen state. Most list behaviour is delegated to contentState.
 */
data class ScreenState(

    val contentState: ItemListStateImpl = ItemListStateImpl(),

    val selectedDate: NonNullObservableField<Date>,

    val response: h_2<Any?> = h_2()
) : InfoDialogViewState {

    override fun getState() = contentState.state

    override fun getModel() = contentState.model

    override fun isVisible(): Boolean = contentState.isVisible

    override fun getObservableState() = contentState.observableState

    override fun getDialogState() = contentState.dialogState

    override fun getBindingData() = contentState.bindingData

    override fun toString(): String {
        return "State(contentState=" + contentState + ", selectedDate=" + selectedDate + ", response=" + response + ")"
    }

}
