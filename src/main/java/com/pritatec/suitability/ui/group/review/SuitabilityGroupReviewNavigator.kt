package com.pritatec.suitability.ui.group.review

import com.pritatec.suitability.network.model.SuitabilityStep

/** Turns a group's answered steps into the rows of its review screen. */
internal interface SuitabilityGroupReviewNavigator {
    fun mapSteps(steps: List<SuitabilityStep>): List<SuitabilityGroupReviewModel>
}
