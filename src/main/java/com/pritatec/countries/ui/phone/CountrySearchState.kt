/*
 * Bundles the observable search text, which starts empty, with the observable list of rows shown
 * for that text.
 */
package com.pritatec.countries.ui.phone

import app.databinding.fields.NonNullObservableField

data class CountrySearchState(
    val searchText: NonNullObservableField<String> = NonNullObservableField(""),
    val items: NonNullObservableField<List<Any>> = NonNullObservableField(emptyList<Any>())
) {
    override fun toString(): String = "State(searchText=$searchText, items=$items)"
}
