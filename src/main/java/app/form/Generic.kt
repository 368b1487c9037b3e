/*
 * Models a generic drop-down field with live hidden, valid and enabled flags, a map of reference
 * fields, an observable code and value, the choice list, a placeholder, and flags for the bottom
 * line and its visibility. setCode works as in Country2. It only sets isValid, to true when the
 * code's text is non-empty, and stores nothing: code "" gives false, while code 7 gives "7" and
 * true. All eleven fields take part in equals and hashCode.
 */
package app.form

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField

class Generic(
        override val id: String,
        override val isHidden: ObservableBoolean,
        override val isValid: ObservableBoolean,
        val enabled: ObservableBoolean,
        override val referenceFields: Map<String, Any>,
        override val code: NonNullObservableField<out Any>,
        override val value: NonNullObservableField<out Any>,
        val valuesReference: List<Any>,
        val placeholder: String,
        val bottomLine: Boolean,
        val bottomVisible: Boolean) : BaseViewModel() {

    /**
     * Folds all eleven fields in the order equals checks them, multiplying by 31 before each add.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + isValid.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + referenceFields.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + valuesReference.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + bottomLine.hashCode()
        result = 31 * result + bottomVisible.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Generic) return false
        if (id != other.id) return false
        if (isHidden != other.isHidden) return false
        if (isValid != other.isValid) return false
        if (enabled != other.enabled) return false
        // This is a Map comparison, so key order is ignored, but every key and its value must
        // match.
        if (referenceFields != other.referenceFields) return false
        if (code != other.code) return false
        if (value != other.value) return false
        // This is a List comparison, so the same choices in another order make the fields unequal.
        if (valuesReference != other.valuesReference) return false
        if (placeholder != other.placeholder) return false
        if (bottomLine != other.bottomLine) return false
        if (bottomVisible != other.bottomVisible) return false
        return true
    }

    /** A drop-down is valid once an item's code is chosen, as for a country. */
    fun setCode(code: Any) = isValid.set(code.toString().isNotEmpty())

    override fun toString(): String =
            "Generic(id=$id, isHidden=$isHidden," +
                    " isValid=$isValid, enabled=$enabled, referenceFields=$referenceFields," +
                    " code=$code, value=$value," +
                    " valuesReference=$valuesReference, placeholder=$placeholder," +
                    " bottomLine=$bottomLine, bottomVisible=$bottomVisible)"
}
