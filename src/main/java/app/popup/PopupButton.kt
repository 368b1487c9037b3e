package app.popup

import androidx.appcompat.app.AppCompatDialog as D_2

/**
 * PopupButtonClickListener passes its dialog here, so that dialog's type must be assignable to
 * D_2. A button given only its text just closes the dialog.
 */
data class PopupButton(
    val text: String,
    val action: (D_2) -> Any? = {}
)
