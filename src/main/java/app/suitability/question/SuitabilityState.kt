/*
 * Groups the observable values the question screen binds to: the row list, the next-button state,
 * whether answers are being validated, and the subject that signals a move to the next screen.
 */
package app.suitability.question

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import com.pritatec.suitability.ui.group.NextButtonState
import io.reactivex.rxjava3.subjects.PublishSubject

data class SuitabilityState(
    val items: NonNullObservableField<List<SurveyItem>> = NonNullObservableField(emptyList()),
    val next: NextButtonState,
    val validateAnswer: ObservableBoolean,
    val toNextScreen: PublishSubject<Unit>
) {
    override fun toString(): String =
        "State(items=$items, next=$next, validateAnswer=$validateAnswer, toNextScreen=$toNextScreen)"
}
