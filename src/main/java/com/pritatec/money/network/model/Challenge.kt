/*
 * Groups four string values into one record that both kotlinx.serialization and java.io can
 * serialize.
 */
package com.pritatec.money.network.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class Challenge(
    val jwt: String,
    val url: String,
    val reference: String,
    val payload: String
) : Serializable
