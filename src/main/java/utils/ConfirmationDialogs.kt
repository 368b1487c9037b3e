package utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.popup.PopupButton

/** The confirmation popup under the parameter names that the real-estate dashboard passes by name. */
fun showConfirmationDialog(
    context: Context,
    title: String,
    message: String?,
    positiveButton: PopupButton?,
    negativeButton: PopupButton?,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
    showProgressOnClick: Boolean = false,
): AlertDialog = app.ui.common.showConfirmationDialog(context, title, message, positiveButton, negativeButton, cancelable, onCancel, showProgressOnClick)
