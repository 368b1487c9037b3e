package app.suitability.question

import android.view.View
import app.databinding2.FormBindingBase
import app.databinding2.SuitabilityStepBinding

/*
 * The survey step screen sets its binding's two variables under their layout names: the fragment (click listener)
 * and the step's view model.
 */
internal var SuitabilityStepBinding.viewModel: SurveyStepFragment?
    get() = mClickListener
    set(value) { mClickListener = value }

internal var SuitabilityStepBinding.stepViewModel: SuitabilityViewModel?
    get() = mActionBar
    set(value) { mActionBar = value }

/** The free-text option row's tappable container, under the name the checkbox row gives it. */
internal val FormBindingBase.contentView: View get() = groupView
