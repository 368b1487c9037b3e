/*
 * Holds a checkout id and API URL, either of which may be null.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Properties(
    val checkoutId: String?,
    val apiUrl: String?
) : java.io.Serializable
