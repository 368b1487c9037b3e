package app.countries.ui

import app.databinding.fields.NonNullObservableField
import app.ui.base.BaseViewModel
import app.ui.common.toObservable
import com.pritatec.data.common.model.CountryModel

/**
 * The view model for the [CountryPickerDialogFragment].
 */
internal class CountryPickViewModel public constructor(
    val countries: List<CountryModel>,
) : BaseViewModel() {

    /** The UI state of the picker. */
    val state: CountrySearchState = CountrySearchState(NonNullObservableField(countries))

    init {
        // Filtering always runs over the full original list, so removing characters widens the
        // results again. Matching is a case-insensitive substring test on the name. The
        // subscription is registered for disposal with the view model.
        addDisposable(state.searchText.toObservable().subscribe { t: String ->
            // Whenever view-model's "searchText" field changes, update the filtered list.
            state.filteredList.set(countries.filter { it.name.contains(t, ignoreCase = true) })
        })
    }

}
