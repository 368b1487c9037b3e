package com.pritatec.suitability.ui.group

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.base.BaseViewModel
import app.databinding.fields.NonNullObservableField
import events.EventSubject

internal class SuitabilityGroupViewModel(args: SuitabilityGroupArgs) : BaseViewModel() {
    val subject = EventSubject.create<Unit>()

    /**
     * The Next button starts disabled and not loading, and its clicks go into subject. total
     * is the number of steps in args.
     */
    val viewModel = GroupState(
        stepInfo = StepProgress(
            current = ObservableInt(args.initialStep),
            total = ObservableInt(args.steps.size),
            stepName = NonNullObservableField(args.title)
        ),
        nextState = NextButtonState(
            enabled = ObservableBoolean(false),
            loading = ObservableBoolean(false),
            clicks = subject
        )
    )
}
