/*
 * Holds provider settings: limits keyed by string, an integer order and properties, serializable
 * with both kotlinx and Java serialization.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentProvider(
    val limits: Map<String, Limit>,
    val order: Int,
    val properties: Properties
) : java.io.Serializable
