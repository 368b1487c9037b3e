/*
 * Builds the fragment's callbacks as one (Any) -> Unit lambda type, choosing the behaviour by an
 * integer code fixed at creation. Codes 0 and 1 and the fallback show dialogs through the
 * fragment's child fragment manager. Code 2 forwards a page-scroll notification, and code 3 merges
 * a changed option into the step view model's state. Each branch casts the untyped argument, so
 * the caller must pass a String for 0, a FaqList for 1, an option for 3 and a ChoiceItem for any
 * other code.
 */
package app.suitability.question

import android.os.Bundle
import app.navigation.args.MultipleChoiceFragment2
import app.braze.bridge.InfoModelsFragment
import ui.info.InfoModel
import com.pritatec.faq.ui.PlainText
import app.ui.common.WelcomeUi
import com.pritatec.suitability.network.model.SuitabilitySurvey
import com.pritatec.suitability.ui.step.multiple.MultipleChoiceArgs

typealias SurveyEventHandler = (Any) -> Unit

internal fun SurveyEventHandler(
    fragment: SurveyStepFragment,
    handleType: Int
) : SurveyEventHandler = {
    when (handleType) {
        0 -> WelcomeUi.showDialog(
            dialog = InfoModelsFragment.action.create(
                actionButtonText = fragment.getString(R.string.bonus_rate_terms_link),
                message = it as String
            ),
            fragmentManager = fragment.childFragmentManager
        )
        1 -> WelcomeUi.showDialog(
            dialog = InfoModelsFragment.action.createWithItems(infoModels = (it as FaqList).faqItems.map {
                // Each FAQ entry is smart-cast to PlainText here, and any other entry type throws
                // ClassCastException.
                it as PlainText
                InfoModel(
                    title = it.title,
                    message = it.message
                )
            }),
            fragmentManager = fragment.childFragmentManager
        )
        2 -> fragment.listener.onPageScrollStateChanged(fragment.position)
        3 -> {
            val binding = fragment.stepViewModel
            // Clears the validation flag before the updated step state is published.
            binding.state.validateAnswer.set(false)
            val viewState = binding.stepSubject.requireValue().updateWith(it as SuitabilitySurvey.Question.Option)
            binding.stepSubject.onNext(viewState)
        }
        else -> WelcomeUi.showDialog(
            dialog = MultipleChoiceFragment2().apply {
                (it as ChoiceItem).run {
                    arguments = Bundle().apply {
                        putParcelable("KEY_MULTIPLE_CHOICE_ARGS", MultipleChoiceArgs(
                            name,
                            options
                        ))
                    }
                }
            },
            fragmentManager = fragment.childFragmentManager
        )
    }

}
