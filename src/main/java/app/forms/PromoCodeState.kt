package app.forms

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField

/**
 * The signup's promo-code input: the code typed in, whether the code has been accepted (an accepted
 * code hides the input with its icon and button) and the server's error for it. [promoCode] is the
 * name the input's text watcher writes through.
 */
class PromoCodeState(
    val inputText: NonNullObservableField<String>,
    val isValid: ObservableBoolean,
    val errorText: NonNullObservableField<String>,
) {
    val promoCode: NonNullObservableField<String> get() = inputText

    /** Set when the user asks to type a code (the promo view's button); the input then opens with the keyboard. */
    val inputVisible: ObservableBoolean = ObservableBoolean()

    /** The promo-code view's name for [inputText]. */
    val code: NonNullObservableField<String> get() = inputText
}
