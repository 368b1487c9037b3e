/*
 * Bank account transfer details that both kotlinx.serialization and Java serialization can carry.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Account(
    val name: String,
    val accountNumber: String,
    val swift: String,
    val beneficiaryName: String,
    val bankAddress: String,
) : java.io.Serializable
