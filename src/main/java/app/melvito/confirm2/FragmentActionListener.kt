/*
 * Turns suitability screen events into fragment actions, chosen by a kind fixed at construction.
 * Kind 0 reports a closed dialog, and kind 1 navigates to the result screen with the arguments it
 * is given. Any other kind treats the payload as a group row and navigates according to that row's
 * fill state. Navigation goes through NavigationActions with the fragment's nav controller.
 */
package app.melvito.confirm2

import app.ui.common.NavigationActions
import androidx.navigation.fragment.findNavController
import com.pritatec.suitability.ui.SuitabilityFragment
import com.pritatec.suitability.ui.group.SuitabilityGroupArgs
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewArgs
import com.pritatec.suitability.ui.result.SuitabilityResultArgs
import logging.Logger

class FragmentActionListener(private val fragment: SuitabilityFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> fragment.onDialogClosed()
            1 -> NavigationActions.execute(
                fragment.findNavController(),
                ActionSuitabilityFragmentToSuitabilityResultFragment(o as SuitabilityResultArgs)
            )
            else -> {
                // A payload of any other type fails here with a ClassCastException.
                val item = o as SuitabilityGroupModel
                // dispatch by the declaration order of the fill states
                when (item.state.ordinal) {
                    // Ordinal 0 opens the group review with the title and steps. Ordinal 1 also
                    // passes initialStep, the index of the first unfinished step, so the group
                    // flow starts there.
                    0 -> NavigationActions.execute(
                        fragment.findNavController(),
                        ActionSuitabilityFragmentToSuitabilityGroupReviewFragment(
                            SuitabilityGroupReviewArgs(
                                item.title,
                                item.steps
                            )
                        )
                    )
                    1 -> NavigationActions.execute(
                        fragment.findNavController(),
                        ActionSuitabilityFragmentToSuitabilityGroupFragment(
                            SuitabilityGroupArgs(
                                item.title,
                                item.initialStep,
                                item.steps
                            )
                        )
                    )
                    else -> Logger.logger.warn("User clicked on suitability group item with unsupported state. item=$item")
                }
            }
        }
    }
}
