/*
 * Bundles the observable state a filter screen binds to: lender name text, close and update event
 * subjects, reset and apply visibility flags, and the ObservableArrayList of rows from
 * buildFilterItems. toString lists every field under the name State.
 */
package app.filter.binding

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.subjects.PublishSubject

data class FilterState(
    val lcName: NonNullObservableField<String?>,
    val closeTrigger: PublishSubject<Any>,
    val updateTrigger: PublishSubject<Any>,
    val resetVisible: ObservableBoolean,
    val items: ObservableArrayList<BaseFilter> = ObservableArrayList(),
    val applyVisible: ObservableBoolean = ObservableBoolean()
) {
    override fun toString(): String =
        "State(lcName=$lcName, closeTrigger=$closeTrigger, updateTrigger=$updateTrigger, resetVisible=$resetVisible, items=$items, applyVisible=$applyVisible)"
}
