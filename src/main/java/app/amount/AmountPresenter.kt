/*
 * Keeps an amount field's state, parses its text into a number and publishes amount-plus-currency
 * models. Edits come in through onAmountChanged, which updates the state and posts a runnable to a
 * Handler. observeState combines the amount and currency fields into CurrencyModel values, and
 * amountChanges debounces that stream.
 */
package app.amount

import android.os.Handler
import app.databinding.fields.NonNullObservableField
import app.ui.common.UiHelpers
import theme.StringResources
import tasks.PostedRunnable
import java.util.regex.Pattern
import Te.x

class AmountPresenter(strings: StringResources) {

    companion object {
        @JvmField
        val AMOUNT_PATTERN: Pattern = Pattern.compile("^([0-9]{1,10})(.[0-9]{1,2})?$")

        @JvmStatic
        fun parseAmount(value: String): Double {
            // to satisfy the following cases
            // = "1000" -> 1000
            // = "1000.00" -> 1000.00
            // = "1000." -> 1000.00
            // = "1000.0" -> 1000.0
            if (AMOUNT_PATTERN.matcher(value).find() || (value.isNotEmpty() && value[value.lastIndex] == '.')) {
                val parsed = value.toDoubleOrNull()
                if (parsed != null) {
                    return parsed
                }
            }
            return Double.NaN
        }
    }

    /**
     * It is built without a looper argument, so it binds to the Looper of the thread that creates
     * the presenter.
     */
    val handler = Handler()

    val state = AmountFieldState(
        digitsPattern = NonNullObservableField(strings.getString(UiHelpers.getStringResForEnum(NumberFormatType.INTEGER)))
    )

    fun observeState(): io.reactivex.rxjava3.core.Observable<*> {
        val state = state
        val amount = UiHelpers.toObservableField(state.amount).x(state.amount.r())
        val currencyName = state.currencyName
        // combineLatest emits nothing until both fields have emitted, then emits a new model
        // whenever either one changes.
        return io.reactivex.rxjava3.core.Observable.combineLatest(
                amount,
                UiHelpers.toObservableField(currencyName).x(currencyName.r()),
                // The amount text and the currency sign make the current model.
                io.reactivex.rxjava3.functions.BiFunction<String, String, Any> { raw, currency ->
                    CurrencyModel(raw, parseAmount(raw), currency)
                }
        )
    }

    fun onAmountChanged(value: String) {
        state.maxLength.set(value.length)
        state.amount.set(value)

        // The runnable runs later on the handler's thread, not inside this call, after both sets
        // above have taken effect.
        handler.post(PostedRunnable(state, 9))
    }

    fun currentModel(): CurrencyModel {
        // The !! asserts that both fields are non-null; unlike observeState, this reads the values
        // once and does not wait for changes.
        val raw = state.amount.get()!!
        val currency = state.currencyName.get()!!
        return CurrencyModel(raw, parseAmount(raw), currency)
    }

    /** The typed amounts once typing pauses for the given delay, as the strategy cash-out and target sheets read them. */
    fun amountChanges(delay: delay.InputDelay): io.reactivex.rxjava3.core.Observable<CurrencyModel> =
        observeState().cast(CurrencyModel::class.java).debounce(delay.millis, delay.unit)
}
