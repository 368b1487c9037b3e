/*
 * Pairs a ThreeDdsResult with the transaction reference it belongs to.
 */
package com.pritatec.money.network.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class DepositCard3dsChallengeCompleteResponseDO(
        val result: ThreeDdsResult,
        val transactionReference: String
) : Serializable
