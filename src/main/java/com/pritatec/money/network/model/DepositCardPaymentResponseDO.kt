/*
 * Holds the card deposit response and supports both kotlinx JSON decoding and Java object
 * serialization.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class DepositCardPaymentResponseDO(
    val transactionReference: String,
    val result: ThreeDdsResult,
    val deviceDataCollection: DeviceDataCollection
) : JavaSerializable
