/*
 * Holds the observable state of the interest details screen. The selected range and the range's
 * visibility are the caller's own field objects, so a change made through either side is seen by
 * both, while the other flags are created here. The InfoDialogViewState getters all read from
 * contentState, and equals, hashCode and toString cover the same six fields.
 */
package app.returns.details

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import com.pritatec.data.common.model.DateRange

class InterestFilterState(
    selectedDateRange: NonNullObservableField<DateRange>,
    dateRangeVisible: ObservableBoolean
) : InfoDialogViewState {

    val contentState = ItemListStateImpl()

    val selectedDateRange = selectedDateRange
    val interestExpanded = ObservableBoolean(false)
    /**
     * Both arrows start disabled until the owner computes them from the selected range.
     */
    val disablePrev = ObservableBoolean(true)
    val disableNext = ObservableBoolean(true)
    val dateRangeVisible = dateRangeVisible

    /**
     * Combines the six fields' hashes with the factor 31, in the order equals compares them, so
     * equal states hash equally.
     */
    override fun hashCode(): Int {
        var result = contentState.hashCode()
        result = result * 31 + selectedDateRange.hashCode()
        result = result * 31 + interestExpanded.hashCode()
        result = result * 31 + disablePrev.hashCode()
        result = result * 31 + disableNext.hashCode()
        result = result * 31 + dateRangeVisible.hashCode()
        return result
    }

    override fun toString(): String =
        "State(contentState=$contentState, selectedDateRange=$selectedDateRange, interestExpanded=$interestExpanded, disablePrev=$disablePrev, disableNext=$disableNext, dateRangeVisible=$dateRangeVisible)"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InterestFilterState -> false
        contentState != other.contentState -> false
        selectedDateRange != other.selectedDateRange -> false
        interestExpanded != other.interestExpanded -> false
        disablePrev != other.disablePrev -> false
        disableNext != other.disableNext -> false
        dateRangeVisible != other.dateRangeVisible -> false
        else -> true
    }

    override fun getState() = contentState.state

    override fun getModel() = contentState.model

    override fun isVisible(): Boolean = contentState.isVisible

    override fun getObservableState() = contentState.observableState

    override fun getDialogState() = contentState.dialogState

    override fun getBindingData() = contentState.bindingData
}
