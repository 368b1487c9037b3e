/*
 * Keeps the picker's rows in step with the search text. It first shows every country. On each
 * change to the search text it filters the countries by name, ignoring case, and replaces the
 * rows. The subscription is handed to the base class for disposal.
 */
package com.pritatec.countries.ui.phone

import app.ui.base.BaseViewModel
import com.pritatec.countries.network.model.Country
import app.ui.common.toObservableField

class SelectCountryViewModel(
    val items: List<Country>
) : BaseViewModel() {

    val filterState = CountrySearchState()

    init {
        filterState.items.set(mapToModels(items))

        val searchTextDisposable = filterState.searchText
            .toObservableField()
            .subscribe { text ->
                val countries = if (text.isNullOrEmpty()) items
                else items.filter { it.name.contains(text, ignoreCase = true) }
                filterState.items.set(mapToModels(countries))
            }

        addDisposable(searchTextDisposable)
    }

    companion object {

        /**
         * A missing calling code becomes an empty string, so a country with no calling code still
         * gets a row.
         */
        fun mapToModels(list: List<Country>): ArrayList<CountryPhoneModel> = list
            .mapTo(ArrayList(list.size)) {
                CountryPhoneModel(it.iso, it.name, it.callingCode ?: "")
            }
    }
}
