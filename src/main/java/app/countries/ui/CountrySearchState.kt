package app.countries.ui

import app.databinding.fields.NonNullObservableField
import com.pritatec.data.common.model.CountryModel

/**
 * The state for the UI of the dialog.
 *
 * @property filteredList The filtered list shown to the user.
 * @property searchText The current search text in the input field.
 */
internal class CountrySearchState public constructor(
    val filteredList: NonNullObservableField<List<CountryModel>>,
) {

    /**
     * Starts empty and is not a constructor parameter, though equality and hashing include it.
     */
    val searchText: NonNullObservableField<String> = NonNullObservableField("")

    /**
     * Two states are equal only when both fields are equal by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountrySearchState) return false

        if (filteredList != other.filteredList) return false
        if (searchText != other.searchText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filteredList.hashCode()
        // Combines the two field hashes with the usual 31 multiplier, matching the fields compared
        // in equals.
        result = 31 * result + searchText.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(filteredList=$filteredList, searchText=$searchText)"
    }
}
