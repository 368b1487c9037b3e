/*
 * Holds one scheduled real-estate order as decoded from JSON by kotlinx.serialization, with
 * several JSON keys renamed to private backing properties. The three timestamps are decoded by
 * InstantSerializer into InstantSerializable wrappers and exposed as Instant only through getters.
 * The class also implements java.io.Serializable.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * realEstateName falls back to RealEstateName.UNKNOWN when its key is absent from the JSON.
 */
@Serializable
@Keep
data class RealEstateScheduledItemDO(
    val orderId: String,
    val realEstateName: RealEstateName = RealEstateName.UNKNOWN,
    val isin: String,
    @SerialName("realEstatePicture") private val imageWrapper: ImageWrapperDO?,
    val orderAmount: Currency,
    @Suppress("PropertyName")
    @SerialName("cutOffDate")
    @Serializable(with = InstantSerializer::class)
    private val cutOffDateSerializable: InstantSerializable,
    @Suppress("PropertyName")
    @SerialName("executionDate")
    @Serializable(with = InstantSerializer::class)
    private val executionDateSerializable: InstantSerializable,
    @Suppress("PropertyName")
    @SerialName("createdAt")
    @Serializable(with = InstantSerializer::class)
    private val createdAtSerializable: InstantSerializable,
    val isCancellationAllowed: Boolean
) : java.io.Serializable {
    /**
     * When the picture is null, this returns the literal "no_image" instead of null.
     */
    val imageUrl: String
        get() = imageWrapper?.url ?: "no_image"

    /**
     * Each getter reads the wrapper's value on every access; nothing is cached.
     */
    val createdAt: Instant
        get() = createdAtSerializable.value

    val cutOffDate: Instant
        get() = cutOffDateSerializable.value

    val executionDate: Instant
        get() = executionDateSerializable.value
}
