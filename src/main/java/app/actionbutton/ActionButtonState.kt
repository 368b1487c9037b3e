package app.actionbutton

import androidx.databinding.ObservableField

/**
 * The text button under the PIN keyboard (the keyboard's right key): shown while its text is not
 * empty and no PIN check runs.
 */
class ActionButtonState(text: String = "") {
    val text: ObservableField<String> = ObservableField(text)
}
