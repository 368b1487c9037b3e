/*
 * Holds the observable fields an amount input binds to, so the UI and the presenter share one
 * mutable state.
 */
package app.amount

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.fields.NonNullObservableField

/**
 * Every field except digitsPattern has a default, so callers must supply only that pattern; the
 * references are fixed, and only their contents change through set.
 */
data class AmountFieldState(
    val amount: NonNullObservableField<String> = NonNullObservableField(""),
    val amountHint: ObservableField<String> = ObservableField(),
    val amountMessage: NonNullObservableField<String> = NonNullObservableField(""),
    val currencyName: NonNullObservableField<String> = NonNullObservableField(""),
    val currencyPicker: ObservableBoolean = ObservableBoolean(false),
    val enabled: ObservableBoolean = ObservableBoolean(true),
    val error: ObservableBoolean = ObservableBoolean(false),
    val errorMessage: ObservableField<String> = ObservableField(),
    val maxLength: ObservableInt = ObservableInt(9),
    val digitsPattern: NonNullObservableField<String>
) {
    /**
     * Keeps the data-class layout but labels the text State( instead of the class name, and lists
     * each field's own toString.
     */
    override fun toString(): String {
        return "State(amount=$amount, amountHint=$amountHint, amountMessage=$amountMessage, currencyName=$currencyName" +
                ", currencyPicker=$currencyPicker, enabled=$enabled, error=$error, errorMessage=$errorMessage, maxLength=" +
                "$maxLength, digitsPattern=$digitsPattern)"
    }
}
