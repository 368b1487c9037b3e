/*
 * Holds the dependencies and shared state that SurveyStateBuilder and SurveyStepSubmitter read and
 * write; the class defines no methods of its own.
 */
package app.suitability.question

import androidx.databinding.ObservableBoolean
import app.util.TimeFormatter
import app.scheduler.SchedulerProvider
import app.shared.SharedHelpers
import suitability.survey2.SurveyRepository
import app.ui.base.BaseViewModel
import com.pritatec.suitability.ui.group.NextButtonState
import com.pritatec.suitability.ui.step.SuitabilityStepArgs
import of.b_2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

class SuitabilityViewModel(
    val schedulers: SchedulerProvider,
    val mapper: QuestionComponent,
    val repository: SurveyRepository,
    val requestDelay: TimeFormatter,
    val args: SuitabilityStepArgs,
    stateNext: NextButtonState
) : BaseViewModel() {
    /**
     * Built from args.step; SurveyStepSubmitter reads its current value with requireValue() to
     * collect the selected options.
     */
    val stepSubject = b_2.D(args.step)
    /**
     * The same subject is exposed as state.toNextScreen and is handed Unit by SurveyStateBuilder
     * with index 1 once a submit completes.
     */
    val actions: PublishSubject<Unit> = PublishSubject.create()
    /**
     * validateAnswer starts true for a locked step, so its answers are checked from the start.
     */
    val state = SuitabilityState(
        next = stateNext,
        validateAnswer = ObservableBoolean(args.step.locked),
        toNextScreen = actions
    )
    val eventRelay = CompositeDisposable()
}
