package keyboard

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.actionbutton.ActionButtonState
import app.auxiliarybutton.AuxiliaryButtonState

/**
 * What the PIN keyboard shows and holds, bound by the PIN screens (login, challenge, setup, change
 * PIN): the digits typed so far, whether a check of the PIN is running, whether the last PIN was
 * wrong or accepted, and the keys beside the digits. The screens' view models read the typed PIN
 * from [pin] and set the flags as their requests go.
 */
class PinKeyboardState(val enableBiometry: Boolean = false) {
    val pin: ObservableField<String> = ObservableField("")
    val loading = ObservableBoolean(false)
    val error = ObservableBoolean(false)
    val success = ObservableBoolean(false)

    /** The keys beside the digits; PinKeyboardView rebinds the keyboard when one is replaced. */
    val form = Keys(enableBiometry)

    /** The left key (biometric key), offered when the screen allows biometry. */
    val auxiliaryButton: AuxiliaryButtonState get() = form.leftKey.get()

    /** The right key (text action button). */
    val actionButton: ActionButtonState get() = form.rightKey.get()

    /** The text above the keyboard that the screen sets (the PIN login's description). */
    val header = Header()

    /** The keyboard's own texts; the challenge dialog names its action key's text [Labels.label]. */
    val keyboard: Labels get() = Labels(actionButton.text)

    /** [reason] and [visible]: why the challenge dialog asks for the PIN, and whether that shows. */
    class Header {
        val description: ObservableField<String> = ObservableField("")
        val reason: ObservableField<String> = ObservableField("")
        val visible = ObservableBoolean(false)
    }

    class Labels(val label: ObservableField<String>)

    class Keys(enableBiometry: Boolean) {
        val leftKey = Key(AuxiliaryButtonState(enableBiometry))
        val rightKey = Key(ActionButtonState())
    }

    /** A key's state, never null. */
    class Key<T : Any>(value: T) : ObservableField<T>(value) {
        override fun get(): T = super.get()!!
    }
}
