/*
 * Three entry points reach one confirmation popup: a top-level function, a Context extension and a
 * static method for Java callers. Each hands its arguments unchanged to
 * app.ui.common.showConfirmationDialog and returns the AlertDialog that call gives back.
 */
package common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.popup.PopupButton

/*
 * The confirmation popup (title, message, up to two buttons) under the names its callers use; the
 * dialog itself is app.ui.common's.
 */

fun showConfirmationDialog(
    context: Context,
    title: String,
    message: String?,
    topButton: PopupButton?,
    bottomButton: PopupButton?,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
    showProgressOnClick: Boolean = false,
): AlertDialog = app.ui.common.showConfirmationDialog(context, title, message, topButton, bottomButton, cancelable, onCancel, showProgressOnClick)

/**
 * This JVM name keeps the extension's compiled signature apart from the top-level function above.
 * That function also takes a Context first, so without the name both would compile to the same
 * static method.
 */
@JvmName("showConfirmationDialogOn")
fun Context.showConfirmationDialog(
    title: String,
    message: String?,
    topButton: PopupButton?,
    bottomButton: PopupButton?,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
    showProgressOnClick: Boolean = false,
): AlertDialog = app.ui.common.showConfirmationDialog(this, title, message, topButton, bottomButton, cancelable, onCancel, showProgressOnClick)

object UiHelpers {
    /** The confirmation popup with its buttons; see [showConfirmationDialog]. */
    @JvmStatic
    fun showPopup(
        context: Context,
        title: String,
        message: String?,
        topButton: PopupButton?,
        bottomButton: PopupButton?,
        cancelable: Boolean,
        onCancel: (() -> Unit)?,
        showProgressOnClick: Boolean,
    ): AlertDialog = app.ui.common.showConfirmationDialog(context, title, message, topButton, bottomButton, cancelable, onCancel, showProgressOnClick)
}
