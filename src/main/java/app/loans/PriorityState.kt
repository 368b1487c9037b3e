/*
 * Holds the priority list in an ObservableField together with the stream that signals completion.
 * equals and hashCode depend on both fields.
 */
package app.loans

import io.reactivex.rxjava3.core.Observable
import androidx.databinding.ObservableField

class PriorityState(
    val items: ObservableField<List<PriorityItem>>,
    val doneTrigger: Observable<Unit>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PriorityState) {
            return false
        }
        return items == other.items && doneTrigger == other.doneTrigger
    }

    override fun hashCode(): Int {
        return doneTrigger.hashCode() + (items.hashCode() * 31)
    }

    override fun toString(): String {
        return "State(items=$items, doneTrigger=$doneTrigger)"
    }
}
