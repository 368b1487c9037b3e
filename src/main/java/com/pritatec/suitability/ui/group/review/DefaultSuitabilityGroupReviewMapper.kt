/*
 * Turns survey steps into review rows in the same order, copying the name, answer and warning
 * flag, and keeping the step so that a tap can navigate to it.
 */
package com.pritatec.suitability.ui.group.review

import com.pritatec.suitability.network.model.SuitabilityStep

internal class DefaultSuitabilityGroupReviewMapper : SuitabilityGroupReviewNavigator {

    override fun mapSteps(steps: List<SuitabilityStep>): List<SuitabilityGroupReviewModel> {
        // underline is false only for the last row, so three steps give true, true, false; an
        // empty list gives no rows.
        return steps.mapIndexed { index, step ->
            SuitabilityGroupReviewModel(
                question = step.name,
                answer = step.answer,
                withWarning = step.withWarning,
                underline = steps.lastIndex != index,
                step = step
            )
        }
    }
}
