package app.popup

import androidx.appcompat.app.AppCompatDialog

/**
 * PopupButtonClickListener passes its dialog here, so that dialog's type must be assignable to
 * AppCompatDialog. A button given only its text just closes the dialog.
 */
data class PopupButton(
    val text: String,
    val action: (AppCompatDialog) -> Any? = {}
)
