package com.pritatec.suitability.ui.group.review

import app.ui.base.BaseViewModel
import app.databinding.fields.NonNullObservableField
import functions.Functions as NoOps
import ef.H_2 as DoOnNextObservable
import suitability.survey2.SurveyRepository
import suitability.survey2.SurveyRepositoryImpl
import io.reactivex.rxjava3.core.Observable as EventStream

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

    init {
        // Listens to the survey updates merged with a fresh (non-forced) fetch
        val repositoryImpl = repository as SurveyRepositoryImpl
        // Each update or fetch result remaps args.steps. Errors and completion do nothing, and the
        // subscription ends with the view model.
        DoOnNextObservable(
            EventStream.merge(repositoryImpl.updates, repositoryImpl.fetch(false).toEventStream()),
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
}
