/*
 * Describes one dated update with optional Details figures and a description string, and its
 * companion supplies a fixed sample instance.
 */
package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.Serializable

@Serializable
@Suppress("UPPER_BOUND_VIOLATED")
data class UpdateItem(
    val date: String,
    val details: Details?,
    val descriptionHtml: String,
) : java.io.Serializable {

    companion object {
        /**
         * The sample's flags cover every value a Boolean? can take: false, true and null.
         */
        val ITEM1 = UpdateItem(
            date = "10 June",
            details = Details(
                recoveredAmount = "€173 863",
                remainingAmount = "€4 355 523",
                expectedRecoveryPercent = "85%",
                expectedRecoveryTime = "2022-2023",
                isRecoveredAmountIncreased = false,
                isRemainingAmountIncreased = true,
                isExpectedRecoveryToIncreased = null,
                isExpectedRecoveryYearToIncreased = true,
            ),
            descriptionHtml = "There are no new developments in the case of the Northlend’s entities in the Philippines and Vietnam.",
        )
    }
}
