/*
 * Holds the observable title and item list for a dropdown, starting with an empty title and an
 * empty list, and bases equality, hashing and text form on those two fields.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import app.databinding.fields.NonNullObservableField
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel as DropdownItem

internal class DropdownState {
    val title = NonNullObservableField("")
    val items = NonNullObservableField<List<DropdownItem>>(emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownState) return false
        if (title != other.title) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the two field hashes with the multiplier 31, in the same field order that equals
        // compares them.
        var result = title.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String = "State(title=$title, items=$items)"
}
