package snackbar

import android.view.ViewGroup
import app.popup.PopupHelper

/** The snack bar's slide-in under the name the fragments' dispatchers call; a set bit 2 of defaults keeps the default view id. */
object SnackBarAnimations {
    @JvmStatic
    fun show(parentView: ViewGroup, snackBar: ViewGroup, viewId: Int, defaults: Int) {
        if (defaults and 4 != 0) {
            PopupHelper.showSnackBar(parentView, snackBar)
        } else {
            PopupHelper.showSnackBar(parentView, snackBar, viewId)
        }
    }
}
