/*
 * One review row: the question, the answer, the warning flag, the underline flag and the source
 * step.
 */
package com.pritatec.suitability.ui.group.review

import com.pritatec.suitability.network.model.SuitabilityStep

internal data class SuitabilityGroupReviewModel(
    val question: String,
    val answer: String,
    val withWarning: Boolean,
    val underline: Boolean,
    val step: SuitabilityStep
)
