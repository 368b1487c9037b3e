package com.pritatec.suitability.ui.group

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.base.BaseViewModel
import app.databinding.fields.NonNullObservableField
import events.EventSubject

internal class SuitabilityGroupViewModel(args: SuitabilityGroupArgs) : BaseViewModel() {
    private val subject = EventSubject.create<Unit>()

    /**
     * The Next button starts disabled and not loading, and its clicks go into subject. stepCount
     * is the number of steps in args.
     */
    val viewModel = GroupState(
        progress = StepProgress(
            currentStep = ObservableInt(args.initialStep),
            stepCount = ObservableInt(args.steps.size),
            title = NonNullObservableField(args.title)
        ),
        buttonState = NextButtonState(
            enabled = ObservableBoolean(false),
            loading = ObservableBoolean(false),
            onNextButtonClick = subject
        )
    )
}
