/*
 * Holds one card deposit's 3DS device-data result; the challenge defaults to null, so decoding
 * accepts its absence.
 */
package com.pritatec.money.network.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class DepositCard3dsDeviceDataDO(
    val result: ThreeDdsResult,
    val transactionReference: String,
    val challenge: Challenge? = null
): Serializable
