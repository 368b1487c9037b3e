/*
 * Holds the observable list of UI rows and a subject whose emissions trigger the diversification
 * warning.
 */
package app.di

import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.subjects.PublishSubject

data class StrategyEditState(
    val items: NonNullObservableField<List<app.di.DiversificationScoreUiState>>,
    val diversificationWarningTrigger: PublishSubject<Unit>,
) {
    override fun toString(): String = "State(items=$items, diversificationWarningTrigger=$diversificationWarningTrigger)"
}
