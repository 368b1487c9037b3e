/*
 * Holds the three observable values the country picker binds to: title, search text and the items
 * now shown, each starting empty. Equality, hash and text form are built from those three field
 * objects in the same order. So two states are equal exactly when each pair of field objects is
 * equal by that field type's own equals.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import app.databinding.fields.NonNullObservableField

class CountryDropDownState {
    val titleState = NonNullObservableField("")
    val searchTextState = NonNullObservableField("")
    val itemsState = NonNullObservableField<List<CountryDropDownModel>>(emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryDropDownState) return false

        if (titleState != other.titleState) return false
        if (searchTextState != other.searchTextState) return false
        if (itemsState != other.itemsState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleState.hashCode()
        result = 31 * result + searchTextState.hashCode()
        result = 31 * result + itemsState.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(title=$titleState, searchText=$searchTextState, items=$itemsState)"
    }
}
