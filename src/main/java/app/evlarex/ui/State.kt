/*
 * Groups the observable fields the score filter screen binds to: eleven toggles, a counter string
 * that starts empty, and the subject carrying the empty-selection flag. FilterViewModel builds it
 * and seeds the toggles from the config.
 */
package app.evlarex.ui

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.subjects.PublishSubject

data class State(
    val atLeastOneTrigger: PublishSubject<Any?>,
    val itemsCounter: NonNullObservableField<String> = NonNullObservableField(""),
    val oneSelected: ObservableBoolean,
    val twoSelected: ObservableBoolean,
    val threeSelected: ObservableBoolean,
    val fourSelected: ObservableBoolean,
    val fiveSelected: ObservableBoolean,
    val sixSelected: ObservableBoolean,
    val sevenSelected: ObservableBoolean,
    val eightSelected: ObservableBoolean,
    val nineSelected: ObservableBoolean,
    val tenSelected: ObservableBoolean,
    val swSelected: ObservableBoolean,
)
