/*
 * Holds one scheduled bond order decoded by kotlinx.serialization, mapping the JSON keys
 * lenderName, lenderGroupImage, cutOffDate and executionDate onto differently named properties,
 * with both dates read through InstantSerializer and allowed to be null.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BondsScheduledItemV1DO(
    val orderId: String,
    @SerialName("lenderName")
    val name: String,
    val isin: String,
    @SerialName("lenderGroupImage")
    val imageWrapper: ImageWrapperDO?,
    val orderAmount: Currency,
    @SerialName("cutOffDate")
    @Serializable(with = InstantSerializer::class)
    val commitmentDateSerializable: InstantSerializable?,
    @SerialName("executionDate")
    @Serializable(with = InstantSerializer::class)
    val executionDateSerializable: InstantSerializable?,
    val isCancellationAllowed: Boolean,
) : java.io.Serializable
