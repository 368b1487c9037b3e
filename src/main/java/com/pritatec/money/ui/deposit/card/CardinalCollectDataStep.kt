/*
 * Holds the dataCollectionJwt string for a collect-data step, optional within PaymentLoading.
 */
package com.pritatec.money.ui.deposit.card

internal data class CardinalCollectDataStep(
    val dataCollectionJwt: String
)
