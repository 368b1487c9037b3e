package pendingpayments

import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import com.pritatec.data.account.model.payment.pending.PendingPaymentsDO
import java.util.Date

/**
 * Screen state. Most list behaviour is delegated to contentState.
 */
data class ScreenState(

    val contentState: ItemListStateImpl = ItemListStateImpl(),

    val selectedDate: NonNullObservableField<Date>,

    val response: ObservableField<Any?> = ObservableField()
) : InfoDialogViewState {

    /** The list state under the name the view model's steps read it. */
    val screen: ItemListStateImpl get() = contentState

    /** The loaded response under the name the view model's steps read and write it. */
    @Suppress("UNCHECKED_CAST")
    val pendingPayments: ObservableField<PendingPaymentsDO> get() = response as ObservableField<PendingPaymentsDO>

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
