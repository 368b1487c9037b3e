/*
 * Groups the save button's observable state: whether it is enabled, its label text and whether the
 * label is loading. equals and hashCode compare the same three fields in the same order, so states
 * that are equal also hash alike.
 */
package app.pay.holder

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class SaveButtonState {
    val doneEnabled = ObservableBoolean()
    val label = ObservableField<String>()
    val labelLoading = ObservableBoolean()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveButtonState) return false

        if (doneEnabled != other.doneEnabled) return false
        if (label != other.label) return false
        if (labelLoading != other.labelLoading) return false

        return true
    }

    override fun hashCode(): Int {
        var result = doneEnabled.hashCode()
        // Each earlier partial hash is multiplied by 31 before the next field's hash is added.
        result = 31 * result + label.hashCode()
        result = 31 * result + labelLoading.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(doneEnabled=$doneEnabled, label=$label, labelLoading=$labelLoading)"
    }
}
