/*
 * Carries a single transaction reference, serializable by both kotlinx.serialization and java.io.
 */
package com.pritatec.money.network.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class CardDepositTransactionDO(val transactionReference: String) : Serializable
