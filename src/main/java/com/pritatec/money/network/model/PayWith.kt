/*
 * Holds a payment method: card and CVC session strings, a store-card flag and a billing address,
 * serializable with both kotlinx and Java serialization.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PayWith(
    val type: String,
    val cardSession: String,
    val cvcSession: String,
    val storeCard: Boolean,
    val billingAddress: BillingAddress
) : java.io.Serializable
