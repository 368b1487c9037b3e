package app.injection2

import app.databinding.fields.NonNullObservableField

data class SelectionState(
    val atLeastOneTrigger: of.e_2<Boolean>,
    val items: NonNullObservableField<List<LoanTypeFilterItem>>,
    val selectAll: androidx.databinding.g_2,
    val deselectAll: androidx.databinding.g_2,
    val itemsCounter: NonNullObservableField<String>,
    val title: NonNullObservableField<String>,
) {
    /**
     * The counter and title start empty until updateSelectionState writes them.
     */
    constructor(items: NonNullObservableField<List<LoanTypeFilterItem>>, atLeastOneTrigger: of.e_2<Boolean>) : this(
        atLeastOneTrigger = atLeastOneTrigger,
        items = items,
        selectAll = androidx.databinding.g_2(),
        deselectAll = androidx.databinding.g_2(),
        itemsCounter = NonNullObservableField(""),
        title = NonNullObservableField(""),
    )

    /**
     * Prints "State(" instead of the class name. The fields appear in primary-constructor order.
     */
    override fun toString(): String =
        "State(atLeastOneTrigger=" + atLeastOneTrigger + ", items=" + items + ", selectAll=" + selectAll +
            ", deselectAll=" + deselectAll + ", itemsCounter=" + itemsCounter + ", title=" + title + ")"
}
