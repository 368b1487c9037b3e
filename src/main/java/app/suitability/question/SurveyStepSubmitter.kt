package app.suitability.question

import app.ui.common.requireValue
import app.rx.withRequestDelay
import suitability.survey2.SurveyRepositoryImpl
import ef.Q0_2
import Te.*

/**
 * Index 0 is only the subscribe hook that turns loading on; any other index runs the whole submit
 * for the current step.
 */
internal class SurveyStepSubmitter(
    private val owner: SuitabilityViewModel,
    private val index: Int
) : Function1<Any?, Any> {

    override fun invoke(o1: Any?): Any {
        return when (index) {
            0 -> {
                owner.state.next.loading.set(true)
                Unit
            }
            else -> {
                // A non-Unit argument throws ClassCastException here.
                val unit = o1 as Unit
                // Set before reading answers, so state built later shows correctness.
                owner.state.validateAnswer.set(true)
                val selectedOptions = owner.stepSubject.requireValue().questionsMap
                    .mapValues { entry -> entry.value.filter { it.selected } }
                // A question whose selected options are all marked incorrect is not submitted
                if (
                    selectedOptions.isNotEmpty() &&
                    selectedOptions.any { !it.value.any { option -> option.correct != false } }
                ) {
                    return io.reactivex.rxjava3.core.Observable.just(unit)
                }
                val repository = owner.repository as SurveyRepositoryImpl
                // Any question with no selected option fails the submit with
                // IllegalArgumentException instead of patching the survey.
                val submit: io.reactivex.rxjava3.core.Completable = if (selectedOptions.any { it.value.isEmpty() }) {
                    io.reactivex.rxjava3.core.Completable.error(IllegalArgumentException("At least one option should be selected."))
                } else {
                    df.b_2(
                        8,
                        io.reactivex.rxjava3.core.Single.zip(repository.getSurvey(false), repository.getSteps(false)) { survey, steps ->
                            Pair(survey, steps)
                        }
                    ) { (survey, steps) -> repository.patchSurvey(survey, steps, selectedOptions) }
                }
                val ioScheduler = owner.schedulers.ioScheduler()
                val delayed = df.o_2(submit, null, Unit).withRequestDelay(owner.requestDelay, ioScheduler)
                val completable: io.reactivex.rxjava3.core.Completable = df.d_2(delayed, 5)
                val observed = df.b_2(
                    3,
                    completable.h(owner.schedulers.ioScheduler()),
                    owner.schedulers.mainThreadScheduler()
                )
                // Index 0 instance, so loading turns on when the request is subscribed.
                val onSubscribe = SurveyStepSubmitter(owner, 0)
                val withLoading = df.j_2(
                    observed,
                    { disposable: io.reactivex.rxjava3.disposables.Disposable -> onSubscribe(disposable) },
                    af.d_2.d,
                    af.d_2.c,
                    af.d_2.c
                )
                // Index 0 clears loading; index 1 emits on actions, which is state.toNextScreen.
                val finished = df.j_2(withLoading, af.d_2.d, af.d_2.d, af.d_2.c, SurveyStateBuilder(owner, 0))
                    .a(SurveyStateBuilder(owner, 1))
                // Errors are only printed.
                val logged = finished.c { error: Throwable -> error.printStackTrace() }
                Q0_2(1, df.b_2(4, logged, af.d_2.g), io.reactivex.rxjava3.core.Observable.just(unit))
            }
        }
    }
}
