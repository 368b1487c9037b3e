/*
 * Shows the survey as a bottom sheet whose layout binding holds the fragment itself. Each time the
 * sheet resumes, it records in the repository's storage that the survey was shown.
 */
package com.pritatec.survey.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import app.checkout.CheckoutSessionListener as ScreenDependencies
import survey.binding.SurveyBinding
import surveydata.SurveyRepository
import javax.inject.Inject

class SurveyFragment : BaseBottomSheetDialogFragment<BaseViewModel, ScreenDependencies>(6, true, false) {

    @Inject
    lateinit var repository: SurveyRepository

    override val analyticsScreenName: String
        get() = "survey_one_year_anniversary_screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SurveyBinding.inflate(inflater).also {
        // The layout gets the fragment, so its bindings can call back into it.
        it.mSurveyFragment = this
    }.root

    override fun onResume() {
        super.onResume()
        // Written on every resume, not only the first. Readers must use this exact key literal.
        repository.storage.putBoolean("KEY_ANNIVERSARY_SURVEY_SHOWN", true)
    }
}
