/*
 * Groups the screen's two trigger subjects, the amount field state and two observable flags, which
 * both default to false.
 */
package app.state2

import androidx.databinding.ObservableBoolean
import app.amount.AmountFieldState
import io.reactivex.rxjava3.subjects.PublishSubject

data class KeepAvailableState(
    val successTrigger: PublishSubject<Unit>,
    val failedTrigger: PublishSubject<Unit>,
    val input: AmountFieldState,
    val inputEnabled: ObservableBoolean = ObservableBoolean(false),
    val loading: ObservableBoolean = ObservableBoolean(false)
) {
    /**
     * Prints all five fields under the name "State" instead of the class name.
     */
    override fun toString(): String =
        "State(successTrigger=$successTrigger, failedTrigger=$failedTrigger, input=$input, " +
            "inputEnabled=$inputEnabled, loading=$loading)"
}
