/*
 * Pairs the collection and transaction references sent for a card deposit's 3DS device-data step.
 */
package com.pritatec.money.network.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class DepositCard3dsDeviceDataRequest(
    val collectionReference: String,
    val transactionReference: String
): Serializable
