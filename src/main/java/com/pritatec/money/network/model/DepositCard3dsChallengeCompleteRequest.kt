/*
 * Names the card deposit and its 3DS challenge by their two references.
 */
package com.pritatec.money.network.model

import java.io.Serializable

@kotlinx.serialization.Serializable
class DepositCard3dsChallengeCompleteRequest(
        val transactionReference: String,
        val challengeReference: String
) : Serializable
