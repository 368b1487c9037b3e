/*
 * Models a country picker field with live hidden, valid and enabled flags, an observable code and
 * value, the list of choices, a placeholder and an upper-line flag. setCode only sets isValid from
 * the chosen code's text and stores neither code nor value, so those must be set separately. For
 * example, code "" gives isValid false, while code 42 becomes "42" and gives true. All nine fields
 * take part in equals and hashCode.
 */
package app.form

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField

class Country2(
        override val id: String,
        override val isHidden: ObservableBoolean,
        override val isValid: ObservableBoolean,
        val enabled: ObservableBoolean,
        override val code: NonNullObservableField<out Any>,
        override val value: NonNullObservableField<out Any>,
        val valuesReference: List<Any>,
        val placeholder: String,
        val upperLine: Boolean
) : BaseViewModel() {

    /** A country is valid once a code is chosen, as FormFieldMapper starts it from the field's value. */
    fun setCode(code: Any) = isValid.set(code.toString().isNotEmpty())

    /**
     * Folds the nine fields in the order equals checks them, multiplying the running total by 31
     * before each add.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + isValid.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + valuesReference.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + upperLine.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country2) return false
        if (id != other.id) return false
        if (isHidden != other.isHidden) return false
        if (isValid != other.isValid) return false
        if (enabled != other.enabled) return false
        if (code != other.code) return false
        if (value != other.value) return false
        // This is a List comparison, so the same choices in a different order make two countries
        // unequal.
        if (valuesReference != other.valuesReference) return false
        if (placeholder != other.placeholder) return false
        // Reaching this point means every field matched.
        if (upperLine != other.upperLine) return false
        return true
    }

    override fun toString(): String = "Country(id=$id, isHidden=$isHidden," +
                " isValid=$isValid," +
                " enabled=$enabled," +
                " code=$code," +
                " value=$value," +
                " valuesReference=$valuesReference," +
                " placeholder=$placeholder," +
                " upperLine=$upperLine)"
}
