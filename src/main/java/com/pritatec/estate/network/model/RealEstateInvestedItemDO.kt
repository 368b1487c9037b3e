/*
 * Holds one invested real-estate item decoded by kotlinx.serialization, reading several properties
 * from differently named JSON keys and defaulting the name to UNKNOWN when its key is absent.
 * Getters derive the image URL and the next payment date from nullable wrappers.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Keep
@Serializable
data class RealEstateInvestedItemDO(
    val realEstateName: RealEstateName = RealEstateName.UNKNOWN,
    val isin: String,
    @SerialName("realEstatePicture")
    private val imageWrapper: ImageWrapperDO?,
    val investmentAmount: Currency,
    @SerialName("interestRate")
    val couponRate: Double,
    @SerialName("estimatedNextPaymentAmount")
    val nextPaymentAmount: Currency?,
    @SerialName("nextPaymentDate")
    @Serializable(with = InstantSerializer::class)
    val nextPaymentDateSerializable: InstantSerializable?,
) :
    JavaSerializable {

    /**
     * Yields the literal "no_image" when the picture or its url is missing.
     */
    val imageUrl: String
        get() = imageWrapper?.url ?: "no_image"

    /**
     * Null whenever the serialized date is null.
     */
    val nextPaymentDate
        get() = nextPaymentDateSerializable?.value
}
