/*
 * Bundles the biometry and SMS two-factor states with a content list state and exposes them as an
 * InfoDialogViewState. Each interface method and getBindingData forward to contentState, so
 * dialog, visibility, model and loading all come from that one object, which each instance makes
 * for itself. Equality and hashing cover contentState and the three constructor values.
 */
package account.security

import androidx.databinding.ObservableBoolean
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import events.EventTrigger

class ScreenState(
    val biometry: BiometryState,
    val sms2FA: Sms2FaState,
    val errorTrigger: EventTrigger
) : InfoDialogViewState {
    val contentState: ItemListStateImpl = ItemListStateImpl()

    /** The names the view model and the screen's listeners read these under. */
    val loadState get() = contentState
    val twoFactorState get() = sms2FA

    override fun getDialogState() = contentState.dialogState

    override fun getObservableState() = contentState.observableState

    override fun isVisible(): Boolean = contentState.isVisible

    override fun getModel() = contentState.model

    override fun getState() = contentState.state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenState) return false
        return contentState == other.contentState && biometry == other.biometry && sms2FA == other.sms2FA &&
            errorTrigger == other.errorTrigger
    }

    override fun hashCode(): Int {
        var result = contentState.hashCode()
        result = 31 * result + biometry.hashCode()
        result = 31 * result + sms2FA.hashCode()
        return 31 * result + errorTrigger.hashCode()
    }

    /**
     * The binding data is the content's loading flag, not the loading flag of either section.
     */
    override fun getBindingData(): ObservableBoolean = contentState.loading

    override fun toString() =
        "State(contentState=$contentState, biometry=$biometry, sms2FA=$sms2FA, errorTrigger=$errorTrigger)"
}
