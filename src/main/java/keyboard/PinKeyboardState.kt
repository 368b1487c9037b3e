package keyboard

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What the PIN keyboard shows and holds, bound by the PIN screens (login, challenge, setup, change
 * PIN): the digits typed so far, whether a check of the PIN is running, whether the last PIN was
 * wrong or accepted, and whether the keyboard offers the biometric key. The screens' view models
 * read the typed PIN from [pin] and set the flags as their requests go.
 */
class PinKeyboardState(val enableBiometry: Boolean = false) {
    val pin: ObservableField<String> = ObservableField("")
    val loading = ObservableBoolean(false)
    val error = ObservableBoolean(false)
    val success = ObservableBoolean(false)
}
