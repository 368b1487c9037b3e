/*
 * Carries a jwt and url; bin may be left out of the JSON and then stays null.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class DeviceDataCollection(
    val jwt: String,
    val url: String,
    val bin: Int? = null
) : JavaSerializable
