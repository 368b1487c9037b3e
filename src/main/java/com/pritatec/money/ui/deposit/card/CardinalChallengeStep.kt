/*
 * Holds the payload string for a challenge step, optional within PaymentLoading.
 */
package com.pritatec.money.ui.deposit.card

internal data class CardinalChallengeStep(
    val payload: String
)
