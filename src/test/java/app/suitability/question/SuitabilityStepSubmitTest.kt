/*
 * Drives one suitability step end to end. The real survey repository loads the survey from the
 * server, option "b" of the first question is marked selected in the step args, and a click pushed
 * into the next-button subject becomes a submit through SurveyStepSubmitter. The test then waits
 * for one toNextScreen event and checks that loading is off and that the server stored "b" for
 * "q1".
 */
package app.suitability.question

import androidx.databinding.ObservableBoolean
import app.session.LoggedInBackend
import app.util.TimeFormatter
import com.pritatec.suitability.network.model.SuitabilityStep
import com.pritatec.suitability.network.model.toSteps
import com.pritatec.suitability.ui.group.NextButtonState
import com.pritatec.suitability.ui.step.SuitabilityStepArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import suitability.survey.SuitabilitySurveyApi
import suitability.survey.SuitabilitySurveyRemoteSource
import suitability.survey2.SurveyRepositoryImpl

/**
 * A suitability survey step against the backend stand-in: the survey loads, the user picks the correct option of
 * the first question, and the step's next click (wired as the step screen wires it) saves the answer and moves on.
 */
@RunWith(RobolectricTestRunner::class)
class SuitabilityStepSubmitTest {
    private val backend = LoggedInBackend("suitability-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun theChosenAnswerIsSavedAndTheSurveyMovesOn() {
        backend.signIn("ann@example.com", 10.0)
        val repository = SurveyRepositoryImpl(SuitabilitySurveyRemoteSource(backend.retrofit.create(SuitabilitySurveyApi::class.java), backend.requests),
            backend.session, backend.errorMapper())
        // blockingGet waits for the load, so the survey is complete before the step is built from
        // it.
        val survey = repository.loadSurvey(true).blockingGet()
        val step = survey.groups.first().questions.toSteps().first() as SuitabilityStep.Single
        // Copies the option with selected set and leaves the loaded step unchanged; getValue
        // throws if questionsMap has no entry for the step's own id, and first throws if no option
        // has id "b".
        val chosen = step.questionsMap.getValue(step.id).first { it.id == "b" }.copy(selected = true)

        val clicks = PublishSubject.create<Unit>()
        val viewModel = SuitabilityViewModel(backend.schedulers, QuestionComponent(), repository, TimeFormatter(0),
            SuitabilityStepArgs(survey.groups.first().title, 0, step.updateWith(chosen)),
            NextButtonState(ObservableBoolean(true), ObservableBoolean(false), clicks))
        // Each click is flat-mapped through the submitter, and the subscription is added to
        // eventRelay so that it lives with the view model; without this line, clicks.onNext below
        // would trigger no submit.
        viewModel.eventRelay.add(viewModel.state.next.clicks.flatMap { SurveyStepSubmitter(viewModel, 1)(it) as Observable<*> }.subscribe())
        // Subscribing before the click lets the observer record an event emitted as soon as the
        // submit finishes.
        val next = viewModel.state.toNextScreen.test()

        clicks.onNext(Unit)
        // Waits up to about ten seconds (500 × 20 ms) for the event and does nothing further once
        // one arrives.
        repeat(500) { if (next.values().isEmpty()) Thread.sleep(20) }

        next.assertValueCount(1)
        assertFalse(viewModel.state.next.loading.get())
        assertEquals("b", backend.server.state.users.values.single().surveyAnswers["q1"])
    }
}
