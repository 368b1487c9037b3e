package E9

import android.app.Dialog
import android.view.View
import dialog.DialogButton

/** A dialog button's click ([kind] 9: the negative button, which closes the dialog and runs its action). */
class a_2(private val kind: Int, private val dialog: Dialog, private val button: DialogButton) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            9 -> {
                dialog.dismiss()
                button.onClick()
            }
            else -> throw IllegalArgumentException("No dialog click of kind $kind")
        }
    }
}
