/*
 * Holds one update's figures as preformatted strings, plus four nullable Boolean flags paired by
 * name with those figures; kotlinx serialization uses the hand-written DetailsSerializer rather
 * than a generated one.
 */
package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.Serializable

@Serializable(with = DetailsSerializer::class)
@Suppress("UPPER_BOUND_VIOLATED")
data class Details(
    val recoveredAmount: String,
    val remainingAmount: String,
    val expectedRecoveryPercent: String,
    val expectedRecoveryTime: String,
    val isRecoveredAmountIncreased: Boolean?,
    val isRemainingAmountIncreased: Boolean?,
    val isExpectedRecoveryToIncreased: Boolean?,
    val isExpectedRecoveryYearToIncreased: Boolean?,
) : java.io.Serializable
