/*
 * Models an expandable text input with an observable error text, validity, enabled flag and text,
 * plus a fixed placeholder, title and icon resource. errorText and isValid are the members it
 * provides for HasErrorText. All eight fields take part in equals and hashCode, in the same order
 * in both.
 */
package app.form

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.validation.HasErrorText

class ExpandableTextField(
        override val id: String,
        override val errorText: NonNullObservableField<out String>,
        override val isValid: ObservableBoolean,
        val enabled: ObservableBoolean,
        val text: NonNullObservableField<out String>,
        val placeholder: String,
        val title: String,
        val iconRes: Int
) : ObservableModel(), HasErrorText {

    /**
     * Folds the eight fields in the order equals checks them, multiplying by 31 before each add,
     * so equal fields hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + errorText.hashCode()
        result = 31 * result + isValid.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + title.hashCode()
        // An Int hashes to its own value, so iconRes adds exactly its number to the total.
        result = 31 * result + iconRes.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableTextField) return false
        if (id != other.id) return false
        if (errorText != other.errorText) return false
        if (isValid != other.isValid) return false
        if (enabled != other.enabled) return false
        if (text != other.text) return false
        if (placeholder != other.placeholder) return false
        if (title != other.title) return false
        // A different icon resource alone is enough to make two fields unequal.
        if (iconRes != other.iconRes) return false
        return true
    }

    override fun toString(): String =
            "ExpandableTextField(id=$id, errorText=$errorText," +
                " isValid=$isValid, enabled=$enabled, text=$text," +
                " placeholder=$placeholder, title=$title, iconRes=$iconRes)"
}
