package app.databinding

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.evlarex.ui.State

/*
 * The risk score filter (LenderScoreBinding over the score sheet's State): the binding names each
 * score's flag scoreOne..scoreTen and the counter text checkBoxDescription.
 */
val State.scoreOne: ObservableBoolean get() = oneSelected
val State.scoreTwo: ObservableBoolean get() = twoSelected
val State.scoreThree: ObservableBoolean get() = threeSelected
val State.scoreFour: ObservableBoolean get() = fourSelected
val State.scoreFive: ObservableBoolean get() = fiveSelected
val State.scoreSix: ObservableBoolean get() = sixSelected
val State.scoreSeven: ObservableBoolean get() = sevenSelected
val State.scoreEight: ObservableBoolean get() = eightSelected
val State.scoreNine: ObservableBoolean get() = nineSelected
val State.scoreTen: ObservableBoolean get() = tenSelected
val State.checkBoxDescription: NonNullObservableField<String> get() = itemsCounter
