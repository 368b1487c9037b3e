package I5

import android.content.DialogInterface

/** Runs the dialog's cancel action, when it has one, as the dialog is cancelled. */
class b_2(private val onCancel: (() -> Unit)?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        onCancel?.invoke()
    }
}
