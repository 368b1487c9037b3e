package app.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import app.popup.PopupButton
import app.popup.PopupButtonClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows the app's popup: [title], [message] (hidden when blank), [topButton] and [bottomButton]
 * (each hidden when null). A tap closes the popup and runs the button's action; with
 * [showProgressOnClick] the popup stays and shows progress in place of the buttons while the action
 * runs. [cancelable] lets back and outside taps close it, and [onCancel] runs when it is cancelled.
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
): AlertDialog {
    val layout = LayoutInflater.from(context).inflate(R.layout.popup_dialog, null)
    val titleView = ViewCompat.requireViewById<TextView>(layout, R.id.popupTitle)
    val messageView = ViewCompat.requireViewById<TextView>(layout, R.id.popupMessage)
    val primaryButton = ViewCompat.requireViewById<Button>(layout, R.id.popupPrimaryButton)
    val secondaryButton = ViewCompat.requireViewById<Button>(layout, R.id.popupSecondaryButton)
    val progressBar = ViewCompat.requireViewById<ProgressBar>(layout, R.id.popupProgress)

    val dialog = MaterialAlertDialogBuilder(context)
        .setView(layout)
        .setCancelable(cancelable)
        .create()
    if (onCancel != null) {
        dialog.setOnCancelListener { onCancel() }
    }

    titleView.text = title
    messageView.text = message
    messageView.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
    bindPopupButton(primaryButton, topButton, showProgressOnClick, dialog, primaryButton, secondaryButton, progressBar)
    bindPopupButton(secondaryButton, bottomButton, showProgressOnClick, dialog, primaryButton, secondaryButton, progressBar)
    dialog.show()
    return dialog
}

/** The same popup, for callers that hold the context as the receiver. */
@JvmName("showConfirmationDialogOn")
fun Context.showConfirmationDialog(
    title: String,
    message: String?,
    topButton: PopupButton?,
    bottomButton: PopupButton?,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
    showProgressOnClick: Boolean = false,
): AlertDialog = showConfirmationDialog(this, title, message, topButton, bottomButton, cancelable, onCancel, showProgressOnClick)

private fun bindPopupButton(
    view: Button,
    button: PopupButton?,
    showProgressOnClick: Boolean,
    dialog: AlertDialog,
    primaryButton: Button,
    secondaryButton: Button,
    progressBar: ProgressBar,
) {
    if (button == null) {
        view.visibility = View.GONE
        return
    }
    view.text = button.text
    view.setOnClickListener(
        PopupButtonClickListener(showProgressOnClick, dialog, primaryButton, secondaryButton, progressBar, button)
    )
}
