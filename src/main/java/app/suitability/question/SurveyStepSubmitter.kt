/*
 * Handles one press of next: index 0 only sets the loading flag, while any other index validates
 * answers, submits the selected options and returns an Observable of Unit. Answers are marked as
 * validated first, then the survey and steps are fetched, patched and held for at least the
 * request delay before being observed on the main thread. Loading is set on subscribe and cleared
 * on termination, success also signals the next screen, and errors are printed and swallowed.
 */
package app.suitability.question

import app.ui.common.requireValue
import app.ui.common.zipWithDelay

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
                // o1 must be Unit here, or the cast throws.
                val unit = o1 as Unit
                owner.state.validateAnswer.set(true)
                val selectedOptions = owner.stepSubject.requireValue().questionsMap
                    .mapValues { entry -> entry.value.filter { it.selected } }
                // A question whose selected options are all marked incorrect is not submitted
                if (
                    selectedOptions.isNotEmpty() &&
                    selectedOptions.any { !it.value.any { option -> option.correct != false } }
                ) {
                    // The check is also true for a question with nothing selected, since any over
                    // an empty list is false; the early Unit skips the request and leaves loading
                    // unchanged.
                    return io.reactivex.rxjava3.core.Observable.just(unit)
                }
                val repository = owner.repository
                val submit: io.reactivex.rxjava3.core.Completable = if (selectedOptions.any { it.value.isEmpty() }) {
                    io.reactivex.rxjava3.core.Completable.error(IllegalArgumentException("At least one option should be selected."))
                } else {
                    io.reactivex.rxjava3.core.Single.zip(repository.getSurvey(false), repository.getSteps(false), ::Pair)
                        .flatMapCompletable { (survey, steps) -> repository.patchSurvey(survey, steps, selectedOptions) }
                }
                val ioScheduler = owner.schedulers.ioScheduler()
                // The request takes at least the request delay.
                val completable = submit.toSingleDefault(Unit).zipWithDelay(owner.requestDelay, ioScheduler).ignoreElement()
                val observed = completable.subscribeOn(owner.schedulers.ioScheduler())
                    .observeOn(owner.schedulers.mainThreadScheduler())
                // A fresh index-0 submitter serves as the subscribe hook that turns loading on.
                val onSubscribe = SurveyStepSubmitter(owner, 0)
                val finished = observed.doOnSubscribe { onSubscribe(it) }
                    .doOnTerminate(SurveyStateBuilder(owner, 0))
                    .doOnComplete(SurveyStateBuilder(owner, 1))
                val logged = finished.doOnError { error: Throwable -> error.printStackTrace() }
                // Because of onErrorComplete, a failed submit still emits Unit, but only after the
                // completable ends.
                logged.onErrorComplete().andThen(io.reactivex.rxjava3.core.Observable.just(unit))
            }
        }
    }
}
