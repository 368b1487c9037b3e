/*
 * Holds the observable state of a country filter screen: the two Rx subjects passed in by the
 * owner, plus bindable flags and text fields that the owner sets itself. It keeps no logic beyond
 * value-style equality, hashing and a readable dump over all seven properties.
 */
package app.evlarex

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import events.EventSubject
import subjects.StateSubject

class FilterState(
    val predicateSubject: EventSubject<Boolean>,
    val filterItems: StateSubject<List<EvlaRexCountryModel>>
) {

    /**
     * These two flags are set together by the owner and are never both true; both are false while
     * a search text is entered.
     */
    val selectAll = ObservableBoolean()
    val deselectAll = ObservableBoolean()

    val itemsCounter: NonNullObservableField<String> = NonNullObservableField("")

    val title: NonNullObservableField<String> = NonNullObservableField("")
    val searchText: NonNullObservableField<String> = NonNullObservableField("")


    /**
     * Compares the same seven properties, in the same order, that hashCode combines, so equal
     * states give equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterState) return false

        if (predicateSubject != other.predicateSubject) return false
        if (filterItems != other.filterItems) return false
        if (selectAll != other.selectAll) return false
        if (deselectAll != other.deselectAll) return false
        if (itemsCounter != other.itemsCounter) return false
        if (title != other.title) return false
        if (searchText != other.searchText) return false

        return true
    }

    /**
     * Folds each property in with the usual multiply-by-31 step; this must change whenever equals
     * changes.
     */
    override fun hashCode(): Int {
        var result = predicateSubject.hashCode()
        result = 31 * result + filterItems.hashCode()
        result = 31 * result + selectAll.hashCode()
        result = 31 * result + deselectAll.hashCode()
        result = 31 * result + itemsCounter.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + searchText.hashCode()
        return result
    }

    /**
     * The labels differ from the property names: predicateSubject prints as atLeastOneTrigger and
     * filterItems as items.
     */
    override fun toString(): String =
        "State(" +
            "atLeastOneTrigger=$predicateSubject, " +
            "items=$filterItems, " +
            "selectAll=$selectAll, " +
            "deselectAll=$deselectAll, " +
            "itemsCounter=$itemsCounter, " +
            "title=$title, " +
            "searchText=$searchText" +
        ")"

}
