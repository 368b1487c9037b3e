/*
 * Models a response listing available real estate offers, read from the JSON array "items". Each
 * offer keeps its wire-format picture and cut-off date private and exposes plain accessors derived
 * from them.
 */
package com.pritatec.estate.network.model

import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import com.pritatec.data.model.InterestSchedule
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RealEstateAvailableDO(
    @SerialName("items")
    val offers: List<Offer>,
) : java.io.Serializable {

    /**
     * When the JSON omits realEstateName or interestPaymentType, kotlinx.serialization uses the
     * UNKNOWN defaults. isin, interestRate, availableAmount and the other fields without defaults
     * must be present.
     */
    @Serializable
    data class Offer(
        val realEstateName: RealEstateName = RealEstateName.UNKNOWN,
        val isin: String,
        @SerialName("realEstatePicture")
        private val imageWrapper: ImageWrapperDO?,
        val interestRate: Double,
        val expectedAnnualAppreciation: Double,
        @SerialName("interestPaymentType") // this corresponds to field "interestSchedule" in Offer object
        val interestSchedule: InterestSchedule = InterestSchedule.UNKNOWN,
        val availableAmount: Currency,
        @SerialName("cutOffDate")
        @Serializable(with = InstantSerializer::class)
        private val cutOffDateSerializable: InstantSerializable,
    ) : java.io.Serializable {

        /**
         * Computed on every read from the wrapper that InstantSerializer decoded, so it holds no
         * separate state.
         */
        val cutOffDate: Instant
            get() = cutOffDateSerializable.value

        /**
         * Falls back to the literal "no_image" when realEstatePicture is null.
         */
        val imageUrl: String
            get() = imageWrapper?.url ?: "no_image"
    }
}
