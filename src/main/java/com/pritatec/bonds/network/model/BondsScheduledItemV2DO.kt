/*
 * Holds one scheduled bond order decoded from JSON, mapping wire keys onto local property names
 * and reading both optional dates through InstantSerializer.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys bondName, image, paymentAmount, cutOffDate and executionDate map to differently named
 * properties, and image and both dates may be null.
 */
@Serializable
@Keep
data class BondsScheduledItemV2DO(
    val bondId: String,
    val orderId: String,
    @SerialName("bondName") val name: String,
    val isin: String,
    @SerialName("image") val imageWrapper: ImageWrapperDO?,
    @SerialName("paymentAmount") val orderAmount: Currency,
    @SerialName("cutOffDate") @Serializable(with = InstantSerializer::class) val commitmentDateSerializable: InstantSerializable?,
    @SerialName("executionDate") @Serializable(with = InstantSerializer::class) val executionDateSerializable: InstantSerializable?,
    val isCancellationAllowed: Boolean
) : java.io.Serializable
