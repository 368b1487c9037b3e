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
}
