/*
 * Supplies the fragment's lazily built dependencies from one factory function keyed by an integer
 * code. Code 0 reads the step arguments from the bundle, and code 1 fetches the parent fragment's
 * group view model. Code 2 builds the step view model from the helper's providers, and code 3
 * builds the adapter with four event handlers. Any other code returns the parent fragment.
 */
package app.suitability.question

import android.os.Build
import app.scheduler.SchedulerProvider
import app.util.TimeFormatter
import suitability.survey2.SurveyRepository
import androidx.fragment.app.viewModels
import com.pritatec.suitability.ui.group.SuitabilityGroupViewModel
import com.pritatec.suitability.ui.step.SuitabilityStepArgs

typealias SurveyLazyProvider = () -> Any

internal fun SurveyLazyProvider(
    fragment: SurveyStepFragment,
    handleType: Int
) : SurveyLazyProvider = {
    when (handleType) {
        0 -> {
            val bundle = fragment.requireArguments()
            // API 33 added the typed getParcelable overload. Older versions use the deprecated
            // call with a safe cast, so a value of the wrong type also becomes null and leads to
            // the exception below.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("KEY_SLIDING_CONTENT_ARGS", SuitabilityStepArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("KEY_SLIDING_CONTENT_ARGS") as? SuitabilityStepArgs
            }
            parcelable ?: throw IllegalArgumentException("Parcelable with key=KEY_SLIDING_CONTENT_ARGS not found.")
        }
        1 -> fragment.requireParentFragment().viewModels<SuitabilityGroupViewModel>(
            ownerProducer = { fragment.requireParentFragment() }
        ).value
        2 -> (fragment.vmFactory as SuitabilityQuestionHelper).run {
            SuitabilityViewModel(
                schedulerProvider.get() as SchedulerProvider,
                surveyItemMapper.get() as QuestionComponent,
                surveyRepository.get() as SurveyRepository,
                TimeFormatter(),
                fragment.stepArgs as SuitabilityStepArgs,
                (fragment.groupViewModel as SuitabilityGroupViewModel).viewModel.nextState
            )
        }
        // Handler codes follow the constructor order: option, multiple choice, why-wrong message,
        // FAQ.
        3 -> SurveyAdapter(
            SurveyEventHandler(fragment, 3),
            SurveyEventHandler(fragment, 4),
            SurveyEventHandler(fragment, 0),
            SurveyEventHandler(fragment, 1),
        )
        else -> fragment.requireParentFragment()
    }
}
