/*
 * Models a multiple-choice field with a title, a subtitle, the option list, observable selected
 * values, a maximum count and a bottom-line flag. updateChecked takes the picked values, ticks or
 * unticks each option in valuesReference, and sets isValid to whether anything is picked. The
 * argument must be a List and every option a MultipleChoiceModel, or the casts throw
 * ClassCastException.
 */
package app.form

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.validation.HasValidity
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel

class MultipleChoice(
        override val id: String,
        override val isValid: ObservableBoolean,
        val enabled: ObservableBoolean,
        val title: String,
        val subtitle: String,
        val valuesReference: ArrayList<Any>,
        val selectedValues: NonNullObservableField<out Any>,
        val maximumOptions: Int,
        val bottomLine: Boolean
) : ObservableModel(), HasValidity {
    /**
     * This is true for every instance, so although equals and hashCode include it, it never tells
     * two fields apart.
     */
    val bottomVisible: Boolean = true

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isValid.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + valuesReference.hashCode()
        result = 31 * result + selectedValues.hashCode()
        result = 31 * result + maximumOptions.hashCode()
        result = 31 * result + bottomLine.hashCode()
        result = 31 * result + bottomVisible.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleChoice) return false
        if (id != other.id) return false
        if (isValid != other.isValid) return false
        if (enabled != other.enabled) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (valuesReference != other.valuesReference) return false
        if (selectedValues != other.selectedValues) return false
        if (maximumOptions != other.maximumOptions) return false
        if (bottomLine != other.bottomLine) return false
        if (bottomVisible != other.bottomVisible) return false
        return true
    }

    /**
     * Marks each option checked when it is among the picked values; the field is valid once one is
     * picked.
     */
    fun updateChecked(selected: Any) {
        // For options [A, B, C] and picked [B], B is ticked, A and C are unticked and isValid
        // becomes true. An empty list unticks all options and sets isValid false.
        val picked = selected as List<*>
        // Each option is reset, not only the picked ones, and membership uses equals, so a picked
        // value counts only if it equals the option object.
        valuesReference.forEach { (it as MultipleChoiceModel).checked.set(it in picked) }
        // Validity depends only on the count of picked values, not on which values are picked.
        isValid.set(picked.isNotEmpty())
    }

    override fun toString(): String =
            "MultipleChoice(id=$id, isValid=$isValid, enabled=$enabled, title=$title," +
                    " subtitle=$subtitle, valuesReference=$valuesReference," +
                    " selectedValues=$selectedValues, maximumOptions=$maximumOptions," +
                    " bottomLine=$bottomLine, bottomVisible=$bottomVisible)"
}
