/*
 * Models a check box field with live enabled, valid and selected flags, a fixed title and a
 * mandatory flag; equals and hashCode cover all six. selectField only updates isValid and leaves
 * the selected flag alone, so callers set selected themselves. For example, an unticked mandatory
 * box gets isValid false, while an optional box stays true whether or not it is ticked.
 */
package app.form

import androidx.databinding.ObservableBoolean
import app.validation.HasValidity

class CheckBox2(
        override val id: String,
        val enabled: ObservableBoolean,
        override val isValid: ObservableBoolean,
        val selected: ObservableBoolean,
        val title: String,
        val mandatory: Boolean) : ObservableModel(), HasValidity {

    /**
     * Uses the same six fields in the same order as equals, so objects that compare equal also
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + isValid.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + mandatory.hashCode()
        return result
    }

    /**
     * The check returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBox2) return false
        if (id != other.id) return false
        if (enabled != other.enabled) return false
        if (isValid != other.isValid) return false
        if (selected != other.selected) return false
        if (title != other.title) return false
        if (mandatory != other.mandatory) return false
        return true
    }

    /** A mandatory box is valid only while selected; an optional one always is (as FormFieldMapper starts it). */
    fun selectField(selected: Boolean) = isValid.set(!mandatory || selected)

    override fun toString(): String = "CheckBox(id=$id, enabled=$enabled, isValid=$isValid, selected=$selected, title=$title, mandatory=$mandatory)"
}
