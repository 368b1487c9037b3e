/*
 * Holds a billing address of four required strings that kotlinx serialization can encode and that
 * Java object serialization can also carry.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BillingAddress(
    val addressLine1: String,
    val city: String,
    val country: String,
    val postalCode: String
) : java.io.Serializable
