/*
 * Carries one token string, serializable through kotlinx.serialization and Java Serializable.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PlaidTokenResponseDO(
    val token: String
) : java.io.Serializable
