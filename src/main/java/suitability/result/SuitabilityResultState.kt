/*
 * Adapts one ItemListStateImpl to the InfoDialogViewState interface, and each override hands back
 * one field of that inner state. Equality, hashing and toString depend only on the inner state.
 */
package suitability.result

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.subjects.PublishSubject

class SuitabilityResultState : InfoDialogViewState {
    @JvmField
    val state: ItemListStateImpl

    init {
        state = ItemListStateImpl()
    }

    /**
     * The getter names differ from the fields they return: getState gives tryAgainClicks and
     * getDialogState gives refreshSwipes.
     */
    override fun getState(): PublishSubject<Unit> {
        return state.tryAgainClicks
    }

    override fun getModel(): NonNullObservableField<List<Any>> {
        return state.items
    }

    override fun isVisible(): Boolean {
        return state.isVisible()
    }

    override fun getObservableState(): ObservableField<*> {
        return state.error
    }

    override fun getDialogState(): PublishSubject<Unit> {
        return state.refreshSwipes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuitabilityResultState) {
            return false
        }
        val resultState = other
        return if (state != resultState.state) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    /**
     * This is the same loading flag that ResultLoadCallback turns on and off.
     */
    override fun getBindingData(): ObservableBoolean {
        return state.loading
    }

    override fun toString(): String {
        return "State(state=$state)"
    }
}
