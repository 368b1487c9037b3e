/*
 * Pairs a list of Deposit entries with one payment-details string.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ManualDepositProvidersDO(
    val deposit: List<Deposit>,
    val paymentDetails: String
) : java.io.Serializable
