/*
 * Seeds the state with the given title and the full item list. After that it recomputes itemsState
 * on every search text change. The subscription is handed to addDisposable.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import app.ui.base.BaseViewModel
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import app.ui.common.toObservable
import functions.Functions as RxDefaults
import observers.CallbackObserver
import androidx.databinding.s

private typealias State = CountryDropDownState

class CountryDropDownViewModel(title: String, val items: List<CountryDropDownModel>) : BaseViewModel() {
    val state = State()

    init {
        with(state) {
            titleState.s(title)
            itemsState.s(items)

            // Filters the shown items whenever the search text changes
            val searchTextChanges = searchTextState.toObservable()
            // The filter always starts from the constructor list, not the current itemsState, so
            // each query narrows from all items. An empty query matches every name. For example,
            // "an" keeps both "France" and "Japan".
            val searchObserver = CallbackObserver(
                    io.reactivex.rxjava3.functions.Consumer<String> { query ->
                        itemsState.s(
                                items.filter { item -> item.name.contains(query, ignoreCase = true) }
                                        .toList()
                        )
                    },
                    RxDefaults.DEFAULT_ERROR_HANDLER
            )
            searchTextChanges.subscribe(searchObserver)
            addDisposable(searchObserver)
        }
    }
}
