/*
 * Loading state carrying transaction and challenge references, plus collect-data and challenge
 * steps that may be null.
 */
package com.pritatec.money.ui.deposit.card

internal data class PaymentLoading(
    val transactionReference: String,
    val cardinalChallengeReference: String,
    val cardinalCollectDataStep: CardinalCollectDataStep?,
    val cardinalChallengeStep: CardinalChallengeStep?,
) : DepositCardState()
