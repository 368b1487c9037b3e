package com.pritatec.suitability.ui.group.review

import app.ui.base.BaseViewModel
import app.databinding.fields.NonNullObservableField
import functions.Functions as NoOps
import ef.H_2 as DoOnNextObservable
import suitability.survey2.SurveyRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.pritatec.suitability.network.model.SuitabilityStep
import com.pritatec.suitability.ui.group.SuitabilityGroupArgs

internal class SuitabilityGroupReviewViewModel(
    internal val args: SuitabilityGroupReviewArgs,
    repository: SurveyRepository,
    internal val mapper: SuitabilityGroupReviewNavigator
) : BaseViewModel() {

    /**
     * Rows come from args straight away, before any repository result.
     */
    val state = State(
        items = NonNullObservableField(
            mapper.mapSteps(args.steps)
        )
    )

    /** The group form to open, at the step a row was tapped on; the fragment navigates. */
    val toStep = PublishSubject.create<ActionCallback>()

    init {
        // Listens to the survey updates merged with a fresh (non-forced) fetch
        val repositoryImpl = repository
        // Each update or fetch result remaps args.steps. Errors and completion do nothing, and the
        // subscription ends with the view model.
        DoOnNextObservable(
            Observable.merge(repositoryImpl.combinedState, repositoryImpl.loadSurvey(false).toObservable()),
            { state.items.set(mapper.mapSteps(args.steps)) },
            NoOps.consumer,
            NoOps.action
        )
            .subscribe()
            .let(::addDisposable)
    }

    /**
     * Navigates with the SuitabilityStep stored in the row.
     */
    fun onStepClick(model: SuitabilityGroupReviewModel) {
        navigateTo(model.step)
    }

    /** Opens the group form of these steps at the given one. */
    private fun navigateTo(step: SuitabilityStep) {
        toStep.onNext(ActionCallback(SuitabilityGroupArgs(args.title, args.steps.indexOf(step), args.steps)))
    }
}
