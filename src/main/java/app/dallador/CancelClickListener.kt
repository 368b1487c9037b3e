package app.dallador

import android.content.DialogInterface

/** The endpoint picker's Cancel button: closes the restart dialog and keeps the current endpoint. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
