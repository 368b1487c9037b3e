/*
 * Groups the bindable fields of the loan-type filter: the item list, the select-all and
 * deselect-all flags, the counter and title texts, and the subject the view model uses for its
 * emptiness signal.
 */
package app.injection2

import app.databinding.fields.NonNullObservableField

data class SelectionState(
    val atLeastOneTrigger: io.reactivex.rxjava3.subjects.PublishSubject<Boolean>,
    val items: NonNullObservableField<List<LoanTypeFilterItem>>,
    val selectAll: androidx.databinding.ObservableBoolean,
    val deselectAll: androidx.databinding.ObservableBoolean,
    val itemsCounter: NonNullObservableField<String>,
    val title: NonNullObservableField<String>,
) {
    /**
     * Takes items before the subject, the reverse of the primary order. Both flags start at
     * ObservableBoolean's default and both texts start empty.
     */
    constructor(items: NonNullObservableField<List<LoanTypeFilterItem>>, atLeastOneTrigger: io.reactivex.rxjava3.subjects.PublishSubject<Boolean>) : this(
        atLeastOneTrigger = atLeastOneTrigger,
        items = items,
        selectAll = androidx.databinding.ObservableBoolean(),
        deselectAll = androidx.databinding.ObservableBoolean(),
        itemsCounter = NonNullObservableField(""),
        title = NonNullObservableField(""),
    )

    /**
     * Replaces the generated data-class text and labels the output State.
     */
    override fun toString(): String =
        "State(atLeastOneTrigger=" + atLeastOneTrigger + ", items=" + items + ", selectAll=" + selectAll +
            ", deselectAll=" + deselectAll + ", itemsCounter=" + itemsCounter + ", title=" + title + ")"
}
