/*
 * Holds the strategy creation screen's observable state: the amount field, two event subjects, a
 * documents link, and the create, loading and AML holders. The public constructor fills the
 * private one with both flags false and an empty AML field.
 */
package app.strategy.creation2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.amount.AmountFieldState
import events.EventSubject

data class State private constructor(
    val input: AmountFieldState,
    val toSuccessScreen: EventSubject<Unit>,
    val failedTrigger: EventSubject<Unit>,
    val createEnabled: ObservableBoolean,
    val loading: ObservableBoolean,
    val amlModel: ObservableField<Any>,
    val linkToDocs: String
) {
    constructor(
        input: AmountFieldState,
        toSuccessScreen: EventSubject<Unit>,
        failedTrigger: EventSubject<Unit>,
        linkToDocs: String
    ) : this(
        input,
        toSuccessScreen,
        failedTrigger,
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableField<Any>(),
        linkToDocs
    )
}
